/*
 * Network diagnosis screen. On open it asks for fine location permission and, once that is
 * granted, starts a Wi-Fi scan if Wi-Fi is on, then plays a timed three-step check. That check
 * spins three icons, turns them into check marks at 5, 6 and 7 seconds, then shows a toast and
 * re-enables the button. The Wi-Fi manager calls back into this activity, and onWifiChanged copies
 * the connected network's name, IP and encryption into three labels. The check button repeats only
 * the timed check, not the scan.
 */
package wifi.network.download.activty;

import android.Manifest;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravetra.wifimanager.IWifi;
import com.dravetra.wifimanager.IWifiManager;
import com.dravetra.wifimanager.OnWifiChangeListener;
import com.dravetra.wifimanager.OnWifiConnectListener;
import com.dravetra.wifimanager.OnWifiStateChangeListener;
import com.dravetra.wifimanager.State;
import com.dravetra.wifimanager.WifiManager;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

import wifi.network.download.R;
import wifi.network.download.ad.AdActivity;

public class WlqdActivity extends AdActivity implements OnWifiChangeListener
        , OnWifiConnectListener
        , OnWifiStateChangeListener {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;

    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;

    @BindView(R.id.btnTest)
    QMUIAlphaImageButton btnTest;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Created in init with this activity registered for Wi-Fi list, connection and state
     * callbacks.
     */
    private IWifiManager manager;


    @OnClick({R.id.btnTest})
    public void startTest(View view) {
        // Disabled so a second press cannot queue overlapping timers; the 7-second callback
        // enables it again.
        btnTest.setEnabled(false);
        initAnquan();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_wlqd;
    }

    @Override
    protected void init() {
        topBar.setTitle("网络诊断");

        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        manager = WifiManager.create(this);
        manager.setOnWifiChangeListener(this);
        manager.setOnWifiConnectListener(this);
        manager.setOnWifiStateChangeListener(this);

        // The scan and the first check wait for the permission result.
        requestLocationPermission();


        showSecondPage_SmallBanner(bannerView);
    }

    /**
     * Does nothing when Wi-Fi is off; scan results come back through onWifiChanged.
     */
    final void initNetDetail() {
        if (manager.isOpened()) {
            manager.scanWifi();
        }
    }

    final void initAnquan() {
        // One Animation instance drives all three icons.
        Animation rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.rotate_anim); //指定动画文件
        iv1.startAnimation(rotateAnimation); //给ImageView组件指定动画
        iv2.startAnimation(rotateAnimation);
        iv3.startAnimation(rotateAnimation);
        iv1.setVisibility(View.VISIBLE);
        iv2.setVisibility(View.VISIBLE);
        iv3.setVisibility(View.VISIBLE);
        iv1.setBackgroundResource(R.mipmap.zhuanquan);
        iv2.setBackgroundResource(R.mipmap.zhuanquan);
        iv3.setBackgroundResource(R.mipmap.zhuanquan);

        // All three steps are queued on iv1 with delays counted from this call, so they land at 5,
        // 6 and 7 seconds rather than adding up.
        iv1.postDelayed(() -> {
            iv1.clearAnimation();
            iv1.setBackgroundResource(R.mipmap.gou);
        }, 5000);

        iv1.postDelayed(() -> {
            iv2.clearAnimation();
            iv2.setBackgroundResource(R.mipmap.gou);
        }, 6000);

        iv1.postDelayed(() -> {
            iv3.clearAnimation();
            iv3.setBackgroundResource(R.mipmap.gou);

            Toast.makeText(activity,"恭喜，您的网络很安全", Toast.LENGTH_SHORT).show();

            btnTest.setEnabled(true);

        }, 7000);
    }


    @Override
    public void onConnectChanged(boolean isConnected) {

    }

    @Override
    public void onStateChanged(State state) {

    }

    @Override
    public void onWifiChanged(List<IWifi> wifis) {
        // Only a connected entry fills the labels; with none they keep their text, and with
        // several the last one wins.
        if (wifis != null && wifis.size() > 0) {
            for (IWifi wifi : wifis) {
                if (wifi.isConnected()){
                    tv1.setText(wifi.name());
                    tv2.setText(wifi.ip());
                    tv3.setText(wifi.encryption());
                }
            }
        }
    }


    private void requestLocationPermission() {
        // Posted to the top bar so the request runs after init returns.
        topBar.post(() -> {
            XXPermissions.with(activity)
                    .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // Only when every requested permission was granted does the scan and
                            // check run.
                            if (all) {

                                // Matches startTest, so the button cannot start a second check
                                // while this one runs.
                                btnTest.setEnabled(false);

                                initNetDetail();
                                initAnquan();
                            } else {
                                Toast.makeText(activity, "获取权限失败", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            Toast.makeText(activity, "获取权限失败", Toast.LENGTH_SHORT).show();
                        }
                    });
        });
    }

}
