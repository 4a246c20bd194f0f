/*
 * Checks the consent dialog that StartActivity shows on first launch. Agreeing starts
 * LauncherActivity and finishes, and the choice persists, so a second launch skips the dialog.
 * Declining finishes without starting anything.
 */
package wifi.network.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import wifi.network.download.activty.LauncherActivity;
import wifi.network.download.activty.StartActivity;

public class StartTest extends AppTestBase {

    @Test
    public void agreeingOpensTheLauncherAndIsRemembered() {
        StartActivity first = start(StartActivity.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(LauncherActivity.class.getName(), nextStarted(first));
        assertTrue(first.isFinishing());

        // Clears the recorded dialog so that the null check below sees only what the second launch
        // shows.
        ShadowDialog.reset();
        StartActivity second = start(StartActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LauncherActivity.class.getName(), nextStarted(second));
        assertTrue(second.isFinishing());
    }

    @Test
    public void disagreeingFinishesWithoutGoingOn() {
        StartActivity activity = start(StartActivity.class);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // nextStarted gives null, so the negative button starts no activity at all.
        assertNull(nextStarted(activity));
        assertTrue(activity.isFinishing());
    }
}
