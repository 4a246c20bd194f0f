/*
 * Drives SpeedTestActivity under Robolectric and checks its button label, speed readings and index
 * animation in four cases: a completed run, a stop and restart, leaving the screen mid-run, and a
 * failed connection. The stop and leave tests share serveSlowlyFirst and downloading().
 * serveSlowlyFirst makes the first reply trickle, so a download is still open when the test acts.
 * downloading() tells when no download thread remains.
 */
package wifi.network.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import wifi.network.download.activty.SpeedTestActivity;

public class SpeedTestTest extends AppTestBase {
    /**
     * The first test's handler asserts that each request it receives asks for this path.
     */
    private static final String FILE = "/105/media/cn/iphone-x/2017/01df5b43-28e4-4848-bf20-490c34a926a7/films/feature/iphone-x-feature-cn-20170912_1280x720h.mp4";

    @Test
    public void downloadsTheFileAndShowsItsSpeeds() throws Exception {
        byte[] file = new byte[2 * 1024 * 1024];
        serve(routeHttpsHere(), exchange -> {
            assertEquals(FILE, exchange.getRequestURI().getPath());
            respond(exchange, 200, file);
        });
        SpeedTestActivity activity = start(SpeedTestActivity.class);
        Button button = activity.findViewById(R.id.startBtn);
        button.performClick();
        // While a run is going the label reads 停止测速. A finished or failed run leaves 开始测试, but a
        // stop leaves 开始测速, so the two end labels differ by one character.
        assertEquals("停止测速", button.getText().toString());
        waitFor(() -> "开始测试".equals(button.getText().toString()));

        assertNotEquals("0.00", text(activity, R.id.downSpeed));
        assertEquals(text(activity, R.id.downSpeed), text(activity, R.id.curSpeed));
        double down = Double.parseDouble(text(activity, R.id.downSpeed));
        // Upload is shown as a tenth of download. If downSpeed reads 12.34, upSpeed must parse to
        // within 0.006 of 1.234, so 1.23 passes.
        assertEquals(down / 10, Double.parseDouble(text(activity, R.id.upSpeed)), 0.006);
        // The index animation stays set after a completed run, whereas a stop clears it.
        assertNotNull(activity.findViewById(R.id.index).getAnimation());
    }

    /**
     * The first request gets 1 KB each 50 ms of a 1 MB file, later ones 64 KB at once.
     */
    private void serveSlowlyFirst() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        serve(routeHttpsHere(), exchange -> {
            // Only the first exchange is slow, so the restart in the stop test gets a quick 64 KB
            // reply.
            if (requests.incrementAndGet() > 1) {
                respond(exchange, 200, new byte[64 * 1024]);
                return;
            }
            exchange.sendResponseHeaders(200, 1024 * 1024);
            try (OutputStream out = exchange.getResponseBody()) {
                // 1024 chunks of 1 KB at 50 ms each take about 51 seconds, so the download is
                // still running when the tests stop it.
                for (int i = 0; i < 1024; i++) {
                    out.write(new byte[1024]);
                    out.flush();
                    Thread.sleep(50);
                }
            } catch (Exception stopped) {
                // the client went away
            }
        });
    }

    private static boolean downloading() {
        // This matches each live thread's class name, not its thread name, so only instances of a
        // nested class named DownloadThread count.
        return Thread.getAllStackTraces().keySet().stream()
                .anyMatch(thread -> thread.getClass().getName().endsWith("$DownloadThread"));
    }

    @Test
    public void stopEndsTheTestAndANewOneRunsToTheEnd() throws Exception {
        serveSlowlyFirst();
        SpeedTestActivity activity = start(SpeedTestActivity.class);
        Button button = activity.findViewById(R.id.startBtn);
        button.performClick();
        waitFor(() -> activity.findViewById(R.id.index).getAnimation() != null);
        idle();
        button.performClick();
        assertEquals("开始测速", button.getText().toString());
        assertNull(activity.findViewById(R.id.index).getAnimation());

        // started again while the stopped download still waits on its read
        idle();
        button.performClick();
        waitFor(() -> "开始测试".equals(button.getText().toString()));
        // Both the restarted download and the stopped one, still blocked on its slow read, must
        // end.
        waitFor(() -> !downloading());
    }

    @Test
    public void leavingTheScreenEndsTheDownload() throws Exception {
        serveSlowlyFirst();
        ActivityController<SpeedTestActivity> screen = Robolectric.buildActivity(SpeedTestActivity.class).setup();
        screen.get().findViewById(R.id.startBtn).performClick();
        waitFor(() -> screen.get().findViewById(R.id.index).getAnimation() != null);
        // No stop click is made, so destroying the activity alone has to end a download that would
        // otherwise trickle for about 51 seconds.
        screen.pause().stop().destroy();
        waitFor(() -> !downloading());
    }

    @Test
    public void failedConnectionShowsTheErrorAndZeros() {
        // No handler is passed to serve here, unlike in the other tests.
        routeHttpsHere();
        SpeedTestActivity activity = start(SpeedTestActivity.class);
        Button button = activity.findViewById(R.id.startBtn);
        button.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("开始测试", button.getText().toString());
        assertEquals("0.00MB/S", text(activity, R.id.downSpeed));
        assertEquals("0.00MB/S", text(activity, R.id.curSpeed));
        assertEquals("0.00MB/S", text(activity, R.id.upSpeed));
    }
}
