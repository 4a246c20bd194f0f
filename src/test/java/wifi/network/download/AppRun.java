/*
 * Drives the app from StartActivity the way a user would. It accepts the consent dialog, then
 * waits for each screen to finish and follows it to the next one until MainActivity appears. Along
 * the way it prints each screen name, the dialog message, the tab titles and the ad settings for a
 * person to read. Its only assertion is that the main view pager is shown.
 */
package wifi.network.download;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import wifi.network.download.activty.StartActivity;
import wifi.network.download.ad.AdConfig;

/**
 * Starts the app from its launcher activity, as a user does, against the config server that
 * api.baseUrl names: README, "Start the app". Not part of the test run.
 */
public class AppRun extends AppTestBase {

    @Test
    public void startFromTheLauncher() {
        // Ads start switched on; the printout at the end shows whether the config reply turned
        // them off.
        AdConfig.adDisable = false;
        Activity screen = start(StartActivity.class);
        System.out.println("screen: " + screen.getClass().getSimpleName());
        // Expects the consent dialog to be the latest dialog shown; if another dialog came last,
        // the cast fails.
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        System.out.println("dialog: " + ((TextView) consent.findViewById(android.R.id.message)).getText());
        // Pressing agree stores consent and runs the start screen's positive callback.
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        while (!(screen instanceof MainActivity)) {
            // Copied into a new local so the lambda sees a value that does not change while screen
            // is reassigned.
            Activity from = screen;
            waitFor(() -> from.isFinishing());
            screen = startNext(from);
            System.out.println("screen: " + screen.getClass().getSimpleName());
        }
        MainActivity main = (MainActivity) screen;
        // Lists the tabs for the printout only; nothing checks them.
        for (int i = 0; i < main.tabSegment.getTabCount(); i++) {
            System.out.println("tab: " + main.tabSegment.getTab(i).getText());
        }
        System.out.println("ads " + (AdConfig.adDisable ? "off" : "on") + ", splash code " + AdConfig.getSplashCodeId());
        assertTrue(main.viewPager.isShown());
    }
}
