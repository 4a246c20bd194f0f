/*
 * Checks the 我的 tab's rows and the screens they open. The privacy policy and the user agreement
 * share PrivacyActivity but differ in title and text; the other screens are feedback and about.
 * Rows are tapped on the main screen, and startNext then builds the screen from the recorded start
 * request.
 */
package wifi.network.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import wifi.network.download.activty.AboutActivity;
import wifi.network.download.activty.FeedbackActivity;
import wifi.network.download.activty.PrivacyActivity;

public class SettingsTest extends AppTestBase {

    /**
     * Idle lets the row's click handler record its start request before startNext reads it.
     */
    private Activity open(MainActivity main, int row) {
        main.findViewById(row).performClick();
        idle();
        return startNext(main);
    }

    @Test
    public void rowsOpenThePolicyTheAgreementAndFeedback() {
        MainActivity main = start(MainActivity.class);
        main.tabSegment.selectTab(3);
        idle();

        PrivacyActivity privacy = (PrivacyActivity) open(main, R.id.layoutPrivacy);
        assertEquals("隐私政策", title(privacy));
        assertEquals(privacy.getString(R.string.privacy_policy), text(privacy, R.id.tvContent));
        // The top bar's right button closes the screen.
        privacy.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(privacy.isFinishing());

        PrivacyActivity agreement = (PrivacyActivity) open(main, R.id.policy);
        assertEquals("用户协议", title(agreement));
        assertEquals(agreement.getString(R.string.user_agreement), text(agreement, R.id.tvContent));

        assertTrue(open(main, R.id.feedback) instanceof FeedbackActivity);
    }

    @Test
    public void feedbackSubmitTipsClearsAndCloses() {
        FeedbackActivity activity = start(FeedbackActivity.class);
        EditText content = activity.findViewById(R.id.etContent);
        content.setText("网速测试很好用");
        activity.findViewById(R.id.btnSubmit).performClick();
        // A single submit shows a dialog, clears the field and finishes the screen at once.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", content.getText().toString());
        assertTrue(activity.isFinishing());

        // A fresh screen, since the first one is already finishing.
        FeedbackActivity other = start(FeedbackActivity.class);
        idle();
        other.findViewById(R.id.back).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void aboutShowsTitleAndVersion() {
        AboutActivity activity = start(AboutActivity.class);
        assertEquals("关于我们", title(activity));
        // The version text is shown as V1.1.
        assertEquals("V1.1", text(activity, R.id.version));
    }
}
