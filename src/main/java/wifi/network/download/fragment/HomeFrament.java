/*
 * Drives the home screen. init starts a NetWorkSpeedUtils sampler whose once-a-second messages
 * reach mHandler, which turns the KB/s figure into two speed labels. Once location and phone-state
 * permissions are granted, init also turns the serving cell's dBm into a signal percentage. Each
 * of the three buttons stores a target code in type and shows a video ad; fragmentAdClose, the
 * AdFragment hook overridden here, then opens the stored screen and resets type to -1. onDestroy
 * stops the sampler so its Timer does not outlive the fragment.
 */
package wifi.network.download.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import java.text.DecimalFormat;
import java.util.List;

import wifi.network.download.R;
import wifi.network.download.activty.NetUtilActivity;
import wifi.network.download.activty.SpeedTestActivity;
import wifi.network.download.activty.WlqdActivity;
import wifi.network.download.ad.AdFragment;
import wifi.network.download.util.MyPermissionsUtils;

public class HomeFrament extends AdFragment {

    /**
     * Views assigned by HomeFrament_ViewBinding from fragment_home_ui; unbind sets them back to
     * null.
     */
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.xzsd)
    TextView xzsd;
    @BindView(R.id.tvxhqd)
    TextView tvxhqd;
    @BindView(R.id.ivlogo)
    ImageView ivlogo;
    @BindView(R.id.tvws)
    TextView tvws;
    @BindView(R.id.tvxzsd)
    TextView tvxzsd;
    @BindView(R.id.xhqd)
    TextView xhqd;
    @BindView(R.id.tv_ws)
    TextView tvWs;
    @BindView(R.id.tvzygn)
    TextView tvzygn;
    @BindView(R.id.cs)
    QMUIAlphaImageButton cs;
    @BindView(R.id.ip)
    QMUIAlphaImageButton ip;
    @BindView(R.id.sm)
    QMUIAlphaImageButton sm;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    /**
     * Built with no Looper argument, so it runs on the Looper of the thread that creates the
     * fragment; the sampler's Timer thread reaches the views only by sending messages here.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // Message 100 carries the speed in KB per second as a decimal string in obj.
            if (msg.what == 100) {
                DecimalFormat showFloatFormat = new DecimalFormat("0.00");
                double speed = Long.parseLong(msg.obj.toString());
                String downloadSpeed = "";
                String uploadSpeed = "";
                // At 1024 KB/s or more the value is shown in MB/s. Example: "2048" gives 2.00MB/s
                // and 1.00MB/s, and "300" gives 300.00KB/s and 150.00KB/s; the second figure is
                // always half the first.
                if (speed >= 1024) {
                    speed = speed / 1024;
                    downloadSpeed = showFloatFormat.format(speed) + "MB/s";
                    uploadSpeed = showFloatFormat.format(speed / 2) + "MB/s";
                } else {
                    downloadSpeed = showFloatFormat.format(speed) + "KB/s";
                    uploadSpeed = showFloatFormat.format(speed / 2) + "KB/s";
                }
                tvWs.setText(downloadSpeed);
                xzsd.setText(uploadSpeed);
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Pending target: -1 none, 0 SpeedTestActivity, 1 NetUtilActivity with TYPE_IP, 2
     * WlqdActivity. It is set by onClick and read and cleared in fragmentAdClose.
     */
    private int type=-1;
    private NetWorkSpeedUtils netWorkSpeedUtils;
    @Override
    protected void init() {
        // Speed sampling starts whether or not the permissions below are granted, and ends in
        // onDestroy.
        netWorkSpeedUtils = new NetWorkSpeedUtils(mActivity, mHandler);
        netWorkSpeedUtils.startShowNetSpeed();
        // The signal label is written only inside havePermission; getAllCellInfo needs
        // ACCESS_FINE_LOCATION, which is why that permission is requested alongside
        // READ_PHONE_STATE.
        MyPermissionsUtils.requestPermissionsTurn(mActivity, new MyPermissionsUtils.HavePermissionListener() {
            @Override
            public void havePermission() {
                //有权限
                int dbm = getMobileDbm(mActivity);
                Log.i("8899", "havePermission: "+dbm);
                // -50 dBm or stronger shows "100%", each dBm weaker 2% less: -85 shows "30%", -100
                // or weaker "0%". No reading (the default -1, or a value of 0 or more) shows "0%".
                String xh = (dbm >= -1 ? 0 : Math.max(0, Math.min(100, 2 * (dbm + 100)))) + "%";
                tvxhqd.setText( xh);
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the fragment is destroyed before init ran.
        if (netWorkSpeedUtils != null) {
            netWorkSpeedUtils.stopShowNetSpeed();
        }
    }

    @Override
    protected void fragmentAdClose() {
        // Posting to xzsd's message queue runs the navigation on the UI thread after the current
        // work finishes, whichever thread calls this hook.
        xzsd.post(new Runnable() {
            @Override
            public void run() {
                // A type of -1 means no button is pending, so the ad close opens nothing.
                if (type != -1) {
                    switch (type) {
                        case 0:
                            startActivity(new Intent(getContext(),SpeedTestActivity.class));
                            break;
                        case 1:
                            NetUtilActivity.showNetUtil(getContext(),NetUtilActivity.TYPE_IP);
                            break;
                        case 2:
                            startActivity(new Intent(getContext(),WlqdActivity.class));
                            break;
                    }
                }
                // Cleared so a later ad close does not reopen the same screen.
                type=-1;
            }
        });
    }

    /**
     * Navigation is deferred: the click only records the target, and the screen opens once the ad
     * closes.
     */
    @OnClick({R.id.cs,R.id.ip,R.id.sm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ip:
                type = 1;
                break;
            case R.id.sm:
                type = 2;
                break;
            case R.id.cs:
                type = 0;
                break;
        }
        showVideoAd();
    }
    //获取手机信号强度
    public int getMobileDbm(Context context) {
        // Stays -1 when no cell info is returned or no registered cell is of a known type.
        int dbm = -1;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        List<CellInfo> cellInfoList = tm.getAllCellInfo();
        // getAllCellInfo can return null, in which case -1 is returned.
        if (null != cellInfoList) {
            // Only the registered (serving) cell counts; neighbouring cells are skipped.
            for (CellInfo cellInfo : cellInfoList) {
                if (!cellInfo.isRegistered()) {
                    continue;
                }
                // Each registered cell overwrites dbm, so if several report registered, the last
                // in the list wins.
                if (cellInfo instanceof CellInfoGsm) {
                    CellSignalStrengthGsm cellSignalStrengthGsm = ((CellInfoGsm) cellInfo).getCellSignalStrength();
                    dbm = cellSignalStrengthGsm.getDbm();
                } else if (cellInfo instanceof CellInfoCdma) {
                    CellSignalStrengthCdma cellSignalStrengthCdma = ((CellInfoCdma) cellInfo).getCellSignalStrength();
                    dbm = cellSignalStrengthCdma.getDbm();
                } else if (cellInfo instanceof CellInfoWcdma) {
                    // WCDMA strength is read only on API 18 and above; on older versions this cell
                    // leaves dbm unchanged.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        CellSignalStrengthWcdma cellSignalStrengthWcdma = ((CellInfoWcdma) cellInfo).getCellSignalStrength();
                        dbm = cellSignalStrengthWcdma.getDbm();
                    }
                } else if (cellInfo instanceof CellInfoLte) {
                    CellSignalStrengthLte  cellSignalStrengthLte = ((CellInfoLte) cellInfo).getCellSignalStrength();
                    dbm = cellSignalStrengthLte.getDbm();
                }
            }
        }
        return dbm;
    }
}
