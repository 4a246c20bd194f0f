/*
 * Measures received network traffic in KB per second, once a second on a Timer thread. Each value
 * goes to the given Handler as message 100, with the number as a string. startShowNetSpeed takes a
 * baseline and schedules the sampling; stopShowNetSpeed cancels it.
 */
package wifi.network.download.fragment;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class NetWorkSpeedUtils {
    private Context context;
    private Handler mHandler;

    /**
     * Previous sample in KB and milliseconds; each run measures against it, then replaces it.
     */
    private long lastTotalRxBytes = 0;
    private long lastTimeStamp = 0;

    private Timer timer;

    public NetWorkSpeedUtils(Context context, Handler mHandler) {
        this.context = context;
        this.mHandler = mHandler;
    }

    public void startShowNetSpeed() {
        lastTotalRxBytes = getTotalRxBytes();
        lastTimeStamp = System.currentTimeMillis();
        timer = new Timer();
        timer.schedule(task, 1000, 1000);  // 1s后启动任务，每1s执行一次
    }

    /**
     * Ends the sampling that startShowNetSpeed began, with its Timer thread.
     */
    public void stopShowNetSpeed() {
        timer.cancel();
    }

    private long getTotalRxBytes() {
        // Reports 0 when per-app counters are unsupported; otherwise it reports the device-wide
        // received total in whole KB.
        return TrafficStats.getUidRxBytes(context.getApplicationInfo().uid) == TrafficStats.UNSUPPORTED ? 0 : (TrafficStats.getTotalRxBytes() / 1024);//转为KB
    }

    private void showNetSpeed() {

        long totalRxBytes = getTotalRxBytes();
        long nowTimeStamp = System.currentTimeMillis();
        // Example: 5120 KB more over 1000 ms gives 5120; 300 KB over 1250 ms gives 240.
        long speed = ((totalRxBytes - lastTotalRxBytes) * 1000 / (nowTimeStamp - lastTimeStamp));//毫秒转换

        lastTimeStamp = nowTimeStamp;
        lastTotalRxBytes = totalRxBytes;

        Message msg = mHandler.obtainMessage();
        msg.what = 100;
        msg.obj = "" + speed;
        mHandler.sendMessage(msg);
    }

    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            showNetSpeed();
        }
    };
}
