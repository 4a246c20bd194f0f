/*
 * Measures download speed by streaming one fixed remote video on a background thread, while a
 * second thread samples progress once a second and posts the result to a main-thread Handler. The
 * Handler fills three speed labels and turns a dial image. Both threads share one Info per run:
 * DownloadThread writes the byte count, speed and total, and GetInfoThread reads them and keeps a
 * running average. The start button toggles between starting a run and interrupting it. A run ends
 * when the byte count reaches the total, when it fails, or when it is interrupted, and the
 * volatile flag stops sampling in the last two cases.
 */
package wifi.network.download.activty;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;

import wifi.network.download.R;
import wifi.network.download.ad.AdActivity;
import wifi.network.download.entity.Info;
import wifi.network.download.entity.SpeedInfo;

public class SpeedTestActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.upSpeed)
    TextView upSpeed;
    @BindView(R.id.downSpeed)
    TextView downSpeed;
    @BindView(R.id.curSpeed)
    TextView curSpeed;

    @BindView(R.id.index)
    ImageView index;
    @BindView(R.id.startBtn)
    Button startBtn;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Volatile because the download thread reads it to learn whether it is still the current run.
     */
    private volatile DownloadThread downloadThread;
    private GetInfoThread getInfoThread;//每隔 1 秒获取下载信息
    /**
     * Flipped by each start-button press; finished (256) and failed (257) runs reset it,
     * interrupted (258) ones do not, since the stop press already flipped it.
     */
    private boolean isRunning;

    private Info info;

    /**
     * End angle of the last dial rotation, used as the start angle of the next one.
     */
    private int last_degree = 0;

    private int cur_degree;

    /**
     * Set at onResume and at each run start, cleared by onDestroy and by the current download
     * thread when it ends with an error; GetInfoThread samples only while it holds.
     */
    private volatile boolean flag;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_speedtest_ui;
    }

    @Override
    protected void init() {
        topBar.setTitle("网速测试");
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        info = new Info();


        showSecondPage_SmallBanner(bannerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        flag = true;

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        flag = false;
        // A running test stops with the screen.
        if (downloadThread != null) {
            downloadThread.interrupt();
        }
        if (getInfoThread != null) {
            getInfoThread.interrupt();
        }

    }

    /**
     * Created on the main thread, so all view updates run there. Codes: 291 is a one-second speed
     * sample, 256 a finished download, 257 a failure, 258 an interrupted download. Samples are
     * drawn only while flag is set. Nothing is drawn once the screen is destroyed.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (isDestroyed()) {
                return;
            }
            if (msg.what == 291 && flag) {
                SpeedInfo speedInfo = (SpeedInfo) msg.obj;
                // downSpeed gets the current sample and curSpeed the running average, both
                // formatted in MB/s; upSpeed gets one tenth of the current sample.
                downSpeed.setText(getSpeed(speedInfo.getNowSpeed()));
                curSpeed.setText(getSpeed(speedInfo.getAveSpeed()));
                upSpeed.setText(getUpSpeed(speedInfo.getNowSpeed()));
                // Bytes per second, truncated to int, which getDegree maps onto the dial's 0 to
                // 240 degrees.
                startAnimation((int) speedInfo.getNowSpeed());

            }

            if (msg.what == 256) {//下载完毕
                isRunning = false;
                startBtn.setText("开始测试");
            }
            if (msg.what == 257) {//下载失败
                isRunning = false;
                startBtn.setText("开始测试");

                downSpeed.setText("0.00MB/S");
                curSpeed.setText("0.00MB/S");
                upSpeed.setText("0.00MB/S");
                showErrorTip(topBar, "网络连接失败，请重试！");


            }
            // isRunning is left as it is, because only a stop press interrupts the current thread
            // and that press already flipped it.
            if (msg.what == 258) {//下载中断
                downSpeed.setText("0.00MB/S");
                curSpeed.setText("0.00MB/S");
                upSpeed.setText("0.00MB/S");
            }
        }
    };

    @OnClick({R.id.startBtn})
    public void onClick(View view) {
        isRunning = !isRunning;
        if (!isRunning) {//停止测试
            if (downloadThread != null) {
                // The interrupted download thread ends at its next read, reported as 258.
                downloadThread.interrupt();
            }
            if (getInfoThread != null) {
                getInfoThread.interrupt();
            }
            // Stops the dial at once instead of waiting for the next sample.
            index.clearAnimation();
            startBtn.setText("开始测速");
        } else {
            //开始加载数据
            startBtn.setText("停止测速");

            speedTest();

        }
    }

    private void speedTest() {
        this.flag = true;
        // A new Info for each run, so a stopped run's threads still finishing never touch it.
        info = new Info();
        // The dial's next rotation starts from zero.
        last_degree = 0;
        cur_degree = 0;
        // Gives GetInfoThread's loop a nonzero bound until the download thread replaces it with
        // the content length after connecting.
        info.totalByte = 1024;

        // Both threads are constructed before either starts, so each field initializer captures
        // the Info created just above.
        downloadThread = new DownloadThread();
        getInfoThread = new GetInfoThread();
        downloadThread.start();
        getInfoThread.start();
    }

    class DownloadThread extends Thread {
        /**
         * Captured at construction, so a later speedTest that replaces the activity's Info does
         * not redirect this thread's writes.
         */
        private final Info info = SpeedTestActivity.this.info;

        @Override
        public void run() {
            int count;
            InputStream inputStream = null;
            try {
                //链接地址
                URL url = new URL("https://www.apple.com/105/media/cn/iphone-x/2017/01df5b43-28e4-4848-bf20-490c34a926a7/films/feature/iphone-x-feature-cn-20170912_1280x720h.mp4");
                //链接网络
                URLConnection connection = url.openConnection();
                connection.connect();
                //获取文件总大小，未知时（-1）先记为最大值，读完后再记实际字节数
                int length = connection.getContentLength();
                info.totalByte = length < 0 ? Integer.MAX_VALUE : length;
                //获取下载文件资源
                inputStream = new BufferedInputStream(connection.getInputStream());

                //读取缓冲区
                byte data[] = new byte[1024];
                long start = System.currentTimeMillis();

                while ((count = inputStream.read(data)) != -1) {
                    // An interrupt does not end a blocked read, so it is checked after each one.
                    if (isInterrupted()) {
                        throw new InterruptedIOException();
                    }
                    long now = System.currentTimeMillis();

                    //统计下载字节数
                    info.hadfinishByte += count;
                    // Bytes per millisecond times 1000: 5,000,000 bytes after 2000 ms gives 2500 *
                    // 1000 = 2,500,000 bytes per second; a zero elapsed time is skipped to avoid
                    // dividing by zero.
                    long time = now - start;
                    if (time != 0) {
                        info.speed = info.hadfinishByte / time * 1000;
                    }
                }
                // Makes the total equal the count read, so GetInfoThread leaves its loop and its
                // equality check sends 256 even when the length was unknown.
                info.totalByte = info.hadfinishByte;
                inputStream.close();
            } catch (Exception e) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                        // already failed
                    }
                }
                // A run that a newer test replaced reports nothing, so it cannot end that test.
                if (downloadThread != this) {
                    return;
                }
                // Ends the sampling loop and stops further 291 samples from being drawn.
                flag = false;
                // The stop press ends the read loop with InterruptedIOException, reported as 258;
                // connection or read errors become 257.
                if (e instanceof InterruptedIOException) {
                    handler.sendEmptyMessage(258);
                } else {
                    handler.sendEmptyMessage(257);
                }
            }
        }
    }


    /**
     * Bytes per second to MB/s with two decimals, e.g. 2,621,440 gives "2.50"; no unit is
     * appended.
     */
    private String getSpeed(double speed) {
        double speedNew = speed / 1024 / 1024;

        DecimalFormat df = new DecimalFormat("0.00");

        return df.format(speedNew);
    }

    /**
     * The same conversion, then divided by ten: 2,621,440 gives "0.25".
     */
    private String getUpSpeed(double speed) {
        double speedNew = speed / 1024 / 1024;
        speedNew = speedNew / 10;

        DecimalFormat df = new DecimalFormat("0.00");

        return df.format(speedNew);
    }

    class GetInfoThread extends Thread {
        private final Info info = SpeedTestActivity.this.info;

        public void run() {
            double sumSpeed = 0;
            double time = 0;
            try {
                // An interrupt during sleep throws InterruptedException, which the catch below
                // only prints, so a stopped run ends without a message.
                while (info.hadfinishByte < info.totalByte && flag) {
                    Thread.sleep(1000);
                    sumSpeed += info.speed;
                    time++;
                    // Mean of the per-second samples rather than total bytes over total time:
                    // samples of 1000 and 3000 give 2000.
                    double ave_speed = sumSpeed / time;
                    Log.e("Test", "cur_speed:" + info.speed + "KB/S ave_speed:" + ave_speed);

                    SpeedInfo speedInfo = new SpeedInfo();
                    speedInfo.setNowSpeed(info.speed);
                    speedInfo.setAveSpeed(ave_speed);

                    Message msg = new Message();
                    msg.obj = speedInfo;
                    msg.arg2 = (int) ave_speed;//平均速度
                    msg.what = 291;
                    handler.sendMessage(msg);

                }
                // Completion is reported only when every byte was counted and neither a failure
                // nor onDestroy cleared flag.
                if (info.hadfinishByte == info.totalByte && flag) {
                    handler.sendEmptyMessage(256);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Rotates from the previous angle to the new one about the image centre over one second;
     * fillAfter keeps the dial at the end angle, where the next sample starts.
     */
    private void startAnimation(int speed) {
        cur_degree = getDegree(speed);
        RotateAnimation rotateAnimation = new RotateAnimation(last_degree, cur_degree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(1000);
        last_degree = cur_degree;
        index.startAnimation(rotateAnimation);
    }

    /**
     * 40 MB/s (41,943,040 bytes per second) fills the 240-degree arc; 10,485,760 gives 60 degrees,
     * and anything faster is held at 240.
     */
    private int getDegree(double speed) {
        int degree = (int) (240 * speed / (1024 * 1024 * 40));
        if (degree > 240) {
            degree = 240;
        }
        return degree;
    }

}
