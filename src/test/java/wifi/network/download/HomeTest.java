/*
 * Checks the home screen: its speed readout, its signal strength from cell info, and that its
 * three buttons start their screens both with ads off and with the ad step on. The speed test
 * swaps in a TrafficStats shadow and relies on waitFor moving the looper clock along with real
 * time. It also checks that the Timer threads end once closeAll destroys the screens.
 */
package wifi.network.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.TrafficStats;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.ShadowTrafficStats;

import wifi.network.download.activty.NetUtilActivity;
import wifi.network.download.activty.SpeedTestActivity;
import wifi.network.download.activty.WlqdActivity;
import wifi.network.download.ad.AdConfig;

public class HomeTest extends AppTestBase {

    /**
     * Traffic counts that this app may read: Robolectric's own say per-app counts are unsupported.
     */
    @Implements(TrafficStats.class)
    public static class ReadableTrafficStats extends ShadowTrafficStats {
        /**
         * Fixed at 0 so that the per-uid read returns a plain number.
         */
        @Implementation
        protected static long getUidRxBytes(int uid) {
            return 0;
        }
    }

    @Test
    @Config(shadows = ReadableTrafficStats.class)
    public void receivedBytesShowAsSpeedEachSecond() {
        // Timer threads alive before the test, such as those left by other tests, are excluded
        // from the final check.
        Set<Thread> before = timers();
        // a first start loads the classes, so the second starts well within the sampler's first
        // second: this test's clock stands still until waitFor runs it
        start(MainActivity.class);
        // A zero baseline before the measured screen starts.
        ShadowTrafficStats.setTotalRxBytes(0);
        MainActivity activity = start(MainActivity.class);
        TextView download = activity.findViewById(R.id.tv_ws);
        TextView upload = activity.findViewById(R.id.xzsd);
        // 3 MB arrive within the first second
        ShadowTrafficStats.setTotalRxBytes(3 * 1024 * 1024);
        waitFor(() -> download.getText().toString().endsWith("MB/s"));
        double down = Double.parseDouble(download.getText().toString().replace("MB/s", ""));
        double up = Double.parseDouble(upload.getText().toString().replace("MB/s", ""));
        // 3 MiB in about one second reads as about 3 MB/s; the bounds allow for timing drift.
        assertTrue(down > 2 && down < 4);
        // The upload readout is half of the download readout, to within 0.006.
        assertEquals(down / 2, up, 0.006);

        // the sampling timers end with the screens
        closeAll();
        // Every Timer thread still alive must predate the test, so the screens' timers have
        // stopped.
        waitFor(() -> before.containsAll(timers()));
    }

    private static Set<Thread> timers() {
        // java.util.Timer names its threads "Timer-" followed by a number.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getName().startsWith("Timer-")).collect(Collectors.toSet());
    }

    @Test
    public void signalShowsOnceThePermissionsAreGranted() {
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // One registered LTE cell at -85 dBm.
        shadowOf(telephony).setAllCellInfo(List.of(CellInfoLteBuilder.newBuilder().setRegistered(true)
                .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().setRsrp(-85).build()).build()));
        MainActivity activity = start(MainActivity.class);
        // Idle lets the posted signal reading run; on the scale below, -85 is 15 of the 50 dB
        // span, which is 30%.
        idle();
        // -50 dBm and stronger is full, -100 dBm and weaker none
        assertEquals("30%", ((TextView) activity.findViewById(R.id.tvxhqd)).getText().toString());
    }

    /**
     * waitFor rather than idle, since the ad step can delay a start.
     */
    private void assertButtonsOpenTheirScreens() {
        MainActivity activity = start(MainActivity.class);
        activity.findViewById(R.id.cs).performClick();
        // peek leaves the intent in place so that nextStarted can take it and clear it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(SpeedTestActivity.class.getName(), nextStarted(activity));

        activity.findViewById(R.id.ip).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent ip = shadowOf(activity).getNextStartedActivity();
        assertEquals(NetUtilActivity.class.getName(), ip.getComponent().getClassName());
        // The IP button passes type 3 in its extras.
        assertEquals(3, ip.getIntExtra("type", 0));

        activity.findViewById(R.id.sm).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(WlqdActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void buttonsOpenTheirScreensWithAdsOff() {
        assertButtonsOpenTheirScreens();
    }

    @Test
    public void buttonsOpenTheirScreensAfterTheAdStep() {
        // the second tap is due an ad, which this build's SDK cannot load
        adsOn(2);
        assertButtonsOpenTheirScreens();
        // Three taps from the count of 0 set in @Before leave it at 3.
        assertEquals(3, AdConfig.showVideoCount);
    }
}
