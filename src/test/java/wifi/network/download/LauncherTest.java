/*
 * Starts the launcher against a config server on the API port and checks three things: which key
 * it posts, how the reply sets AdConfig, and that it goes on to the main screen and finishes. Each
 * request is logged as method, path and decoded form body, so a test can compare the exact calls.
 */
package wifi.network.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

import wifi.network.download.activty.LauncherActivity;
import wifi.network.download.ad.AdConfig;

public class LauncherTest extends AppTestBase {
    /**
     * Appended from server handler threads.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    private void configServer(int code, String json) throws Exception {
        serve(apiPort(), exchange -> {
            // The whole form body is read and then URL-decoded, so it compares as plain
            // "key=value".
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                    + URLDecoder.decode(form, "UTF-8"));
            respond(exchange, code, json.getBytes(StandardCharsets.UTF_8));
        });
    }

    private void launchToMain() {
        LauncherActivity launcher = start(LauncherActivity.class);
        String[] next = new String[1];
        // The array holds the class name read inside the lambda, which cannot assign a local
        // variable.
        waitFor(() -> (next[0] = nextStarted(launcher)) != null);
        assertEquals(MainActivity.class.getName(), next[0]);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void firstConfigSetsCodesAndAmountsThenGoesThroughTheSplash() throws Exception {
        // @Before turns ads off; they are turned on here so that the reply decides the state.
        AdConfig.adDisable = false;
        configServer(200, "{\"code\":200,\"closeAd\":0,\"vacation\":1,\"obj\":{\"appName\":\"app-1\","
                + "\"huawei\":\"splash-1\",\"vivo\":\"video-1\",\"xiaomi\":\"dialog-1\",\"oppo\":\"banner-1\","
                + "\"three\":\"banner-2\",\"status\":\"1\",\"meizu\":\"5\",\"baidu\":\"x\"}}");
        launchToMain();

        // With the app id still "1" from @Before, the key sent is the app's package.
        assertEquals(List.of("POST /m/api/queryConfigByKey key=wifi.network.download"), requests);
        assertEquals("app-1", AdConfig.getAdAppId());
        assertEquals("splash-1", AdConfig.getSplashCodeId());
        assertEquals("video-1", AdConfig.getVideoCodeId());
        assertEquals("dialog-1", AdConfig.getDialogCodeId());
        assertEquals("banner-1", AdConfig.getBannerCodeId());
        assertEquals("banner-2", AdConfig.getBannerCodeId_600x150());
        assertFalse(AdConfig.adDisable);
        assertEquals(1, AdConfig.vacation);
        // vacation 1 gives 4 and 3; a number in meizu overrides the first, a non-number in baidu is ignored
        assertEquals(5, AdConfig.rewardAmount);
        assertEquals(3, AdConfig.dialogAdAmount);
    }

    @Test
    public void storedConfigIsRefreshedByItsAppIdAndStatusZeroTurnsAdsOff() throws Exception {
        AdConfig.adDisable = false;
        // A stored app id and splash code make the launcher query by that app id.
        AdConfig.setAdAppId("app-1");
        AdConfig.setSplashCodeId("splash-1");
        configServer(200, "{\"code\":200,\"closeAd\":0,\"vacation\":2,\"obj\":{\"status\":\"0\",\"huawei\":\"1.1\"}}");
        launchToMain();

        assertEquals(List.of("POST /m/api/queryConfigByKey key=app-1"), requests);
        assertTrue(AdConfig.adDisable);
        assertEquals(0, AdConfig.vacation);
        assertEquals(10, AdConfig.rewardAmount);
        assertEquals(8, AdConfig.dialogAdAmount);
    }

    @Test
    public void failingServerIsAskedThreeTimesAndTheAppStillStarts() throws Exception {
        AdConfig.adDisable = false;
        // A 500 reply with an empty body, which respond sends with no content length.
        configServer(500, "");
        launchToMain();

        // Exactly three attempts, after which the launcher still goes on to the main screen.
        assertEquals(3, requests.size());
        // no splash code came, so ads are off
        assertTrue(AdConfig.adDisable);
    }
}
