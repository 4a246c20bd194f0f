package wifi.network.download;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import wifi.network.download.ad.AdActivity;
import wifi.network.download.ad.AdConfig;
import wifi.network.download.ad.TTAdManagerHolder;

/**
 * Screens started here are destroyed after each test, so none of them stays registered on
 * EventBus for the next one; servers started here are stopped.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private final List<HttpServer> servers = new ArrayList<>();

    @Before
    public void resetAdConfigAndGrantHomePermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        AdConfig.adDisable = true;
        AdConfig.setAdAppId("1");
        AdConfig.setSplashCodeId("");
        AdConfig.vacation = 0;
        AdConfig.rewardAmount = 8;
        AdConfig.dialogAdAmount = 6;
        AdConfig.showVideoCount = 0;
        AdConfig.showDialogAdCount = 0;
        AdActivity.curVideoClass = null;
    }

    @After
    public void closeAll() {
        // runs what is still queued, such as ButterKnife's re-enabling of clicks, which is static
        idle();
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        controllers.clear();
        for (HttpServer server : servers) {
            server.stop(0);
        }
        servers.clear();
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, null);
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        controllers.add(controller);
        return controller.setup().get();
    }

    /**
     * Starts the screen that the given one asked for last.
     */
    protected Activity startNext(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Ads on, with the ad SDK started as LauncherActivity starts it; every rewardAmount-th
     * request is due a video.
     */
    protected static void adsOn(int rewardAmount) {
        AdConfig.adDisable = false;
        AdConfig.rewardAmount = rewardAmount;
        TTAdManagerHolder.init(new TTAdSdk.InitCallback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String message) {
            }
        });
    }

    protected static String title(Activity activity) {
        return ((QMUITopBarLayout) activity.findViewById(R.id.topbar)).getTopBar().getTitle().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String nextStarted(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Runs the main looper, its clock kept in step with real time, while background threads
     * work, until the check holds; fails after 15 s.
     */
    protected static void waitFor(BooleanSupplier check) {
        Instant start = Instant.now();
        Instant last = start;
        while (!check.getAsBoolean()) {
            if (Duration.between(start, last).getSeconds() >= 15) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            Instant now = Instant.now();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.between(last, now));
            last = now;
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected HttpServer serve(int port, HttpHandler handler) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", handler);
        server.start();
        servers.add(server);
        return server;
    }

    /**
     * Sends every https URL of the app to http://127.0.0.1:(api port + 1) with the same path, so
     * the fixed addresses in the code are served from this machine. The JVM takes one such
     * factory, so the port stays the same for all tests.
     */
    protected static int routeHttpsHere() {
        int port = apiPort() + 1;
        try {
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    return new URL("http", "127.0.0.1", port, url.getFile()).openConnection();
                }
            });
        } catch (Error alreadySet) {
            // set by an earlier test
        }
        return port;
    }

    protected static int apiPort() {
        return URI.create(System.getProperty("api.baseUrl")).getPort();
    }

    protected static void respond(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
