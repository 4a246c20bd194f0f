/*
 * Checks two network screens. The IP lookup, opened from the home button, is judged against the
 * host's real interfaces: it must list "name：address" for every address of each interface that is
 * up, and none for interfaces that are down. The diagnosis screen reads a shadowed Wi-Fi
 * connection and scan results, then runs a timed check.
 */
package wifi.network.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import wifi.network.download.activty.NetUtilActivity;
import wifi.network.download.activty.WlqdActivity;

public class NetworkScreensTest extends AppTestBase {

    @Test
    public void ipLookUpListsTheUpInterfaces() throws Exception {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.ip).performClick();
        idle();
        NetUtilActivity activity = (NetUtilActivity) startNext(main);
        String text = ((TextView) activity.findViewById(R.id.tvInfo)).getText().toString();
        for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                // Shown if and only if the interface is up, which covers both cases; the separator
                // is a full-width colon.
                assertEquals(networkInterface.isUp(),
                        text.contains(networkInterface.getName() + "：" + address.getHostAddress()));
            }
        }
        // The loopback entry is required as well, so there is at least one positive match.
        assertTrue(text.contains("lo：127.0.0.1"));
    }

    @Test
    public void diagnosisShowsTheConnectedNetworkAndRunsTheCheck() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        WifiInfo connection = ShadowWifiInfo.newInstance();
        // This BSSID matches the second scan result, which the screen should pick as the connected
        // network.
        shadowOf(connection).setBSSID("aa:bb:cc:dd:ee:02");
        shadowOf(connection).setInetAddress(InetAddress.getByName("192.168.1.10"));
        shadowOf(wifi).setConnectionInfo(connection);
        shadowOf(wifi).setScanResults(List.of(
                ShadowScanResult.newInstance("Cafe", "aa:bb:cc:dd:ee:01", "[ESS]", -60, 2412),
                ShadowScanResult.newInstance("Home", "aa:bb:cc:dd:ee:02", "[WPA2-PSK-CCMP][ESS]", -40, 2437)));

        WlqdActivity activity = start(WlqdActivity.class);
        idle();
        // The test button is disabled while the check runs.
        assertFalse(activity.findViewById(R.id.btnTest).isEnabled());
        // The screen fills its fields when the scan-results broadcast arrives.
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        idle();
        assertEquals("Home", ((TextView) activity.findViewById(R.id.tv1)).getText().toString());
        assertEquals("192.168.1.10", ((TextView) activity.findViewById(R.id.tv2)).getText().toString());
        // The security type comes from the capability string "[WPA2-PSK-CCMP][ESS]".
        assertEquals("WPA2", ((TextView) activity.findViewById(R.id.tv3)).getText().toString());

        // Seven seconds of looper time end the timed check, which re-enables the button and shows
        // the result toast.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(7));
        assertTrue(activity.findViewById(R.id.btnTest).isEnabled());
        assertEquals("恭喜，您的网络很安全", ShadowToast.getTextOfLatestToast());
    }
}
