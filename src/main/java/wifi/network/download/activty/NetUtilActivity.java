/*
 * Network tools screen, started by showNetUtil with an int in the "type" extra. init sets the back
 * button, fills the text view and title only when the type is TYPE_IP, and then loads a small
 * banner ad through the AdActivity base for any type. The IP text is built from
 * java.net.NetworkInterface: every address of each interface that is up, one per line. Any other
 * type leaves the title and text as the layout has them.
 */
package wifi.network.download.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

import wifi.network.download.R;
import wifi.network.download.ad.AdActivity;

/**
 * Network tools screen. Type 3, IP look-up, lists this device's up network interfaces and their
 * addresses.
 */
public class NetUtilActivity extends AdActivity {
    /**
     * Also the default when the extra is missing, so a launch with no "type" shows the IP look-up.
     */
    public static final int TYPE_IP = 3;

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    public static void showNetUtil(Context context, int type) {
        Intent intent = new Intent(context, NetUtilActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_net_util;
    }

    @Override
    protected void init() {
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only this type fills in the screen.
        if (getIntent().getIntExtra("type", TYPE_IP) == TYPE_IP) {
            topBar.setTitle("IP查询");
            tvInfo.setText(getIpInfo());
        }
        // Runs whatever the type is.
        showSecondPage_SmallBanner(bannerView);
    }

    /**
     * One line per address: the interface name, then the address.
     */
    private String getIpInfo() {
        StringBuilder text = new StringBuilder();
        try {
            // A SocketException from the enumeration or from isUp stops the walk; the lines built
            // so far are kept and the error prefix and message are added after them.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Down interfaces are skipped; loopback is not filtered out, so it is listed
                // whenever it is up.
                if (!networkInterface.isUp()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    text.append(networkInterface.getName()).append("：").append(address.getHostAddress()).append('\n');
                }
            }
        } catch (SocketException e) {
            text.append("获取IP失败：").append(e.getMessage());
        }
        return text.toString();
    }
}
