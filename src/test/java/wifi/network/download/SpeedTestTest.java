package wifi.network.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import wifi.network.download.activty.SpeedTestActivity;

public class SpeedTestTest extends AppTestBase {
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
        assertEquals("停止测速", button.getText().toString());
        waitFor(() -> "开始测试".equals(button.getText().toString()));

        assertNotEquals("0.00", text(activity, R.id.downSpeed));
        assertEquals(text(activity, R.id.downSpeed), text(activity, R.id.curSpeed));
        double down = Double.parseDouble(text(activity, R.id.downSpeed));
        assertEquals(down / 10, Double.parseDouble(text(activity, R.id.upSpeed)), 0.006);
        assertNotNull(activity.findViewById(R.id.index).getAnimation());
    }

    @Test
    public void stopEndsTheTest() throws Exception {
        serve(routeHttpsHere(), exchange -> {
            exchange.sendResponseHeaders(200, 1024 * 1024);
            try (OutputStream out = exchange.getResponseBody()) {
                for (int i = 0; i < 20; i++) {
                    out.write(new byte[1024]);
                    out.flush();
                    Thread.sleep(50);
                }
            } catch (Exception stopped) {
                // the client went away
            }
        });
        SpeedTestActivity activity = start(SpeedTestActivity.class);
        Button button = activity.findViewById(R.id.startBtn);
        button.performClick();
        waitFor(() -> activity.findViewById(R.id.index).getAnimation() != null);
        idle();
        button.performClick();
        assertEquals("开始测速", button.getText().toString());
        assertNull(activity.findViewById(R.id.index).getAnimation());
    }

    @Test
    public void failedConnectionShowsTheErrorAndZeros() {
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
