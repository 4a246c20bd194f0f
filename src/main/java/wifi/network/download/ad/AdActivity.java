/*
 * Base activity that routes ad requests to AdManager and reacts to ad-close events from EventBus.
 * Registration runs from onCreate to onDestroy, so events reach only live instances. A video
 * request stores the caller's class name in the static curVideoClass, and the later ADCloseEvent
 * runs adCloseCallBack only in the instance whose class name matches. AdConfig.adDisable
 * short-circuits every request, and AdConfig.vacation picks which AdManager method is used.
 */
package wifi.network.download.ad;

import android.os.Bundle;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wifi.network.download.base.BaseActivity;

public abstract class AdActivity extends BaseActivity {
    /**
     * Shared with AdFragment; the first matching subscriber resets it to null, so later
     * subscribers of the same class no longer match.
     */
    public static String curVideoClass; //当前要显示视频广告的类名
    /**
     * Static, so only the first loadDialogAd call in the process is skipped; a disabled call also
     * clears it.
     */
    private static boolean isFirstDialog = true;//首次插屏广告
    protected boolean isShowDialog = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Subclasses overriding onCreate must call super, or the @Subscribe methods never fire.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    protected void showVideoAd() {
        showVideoAd1();
    }

    protected void showVideoAd1() {
        // With ads off, the callback runs at once so the caller's flow still continues.
        if (AdConfig.adDisable) {
            adCloseCallBack();
            return;
        }
        // Set before the request so the close event can be matched back to this class.
        curVideoClass = this.getClass().getName();
        // OFF_WORK and HOLIDAY both take showVideoAd; only WORKING takes showVideoAd1.
        if (AdConfig.vacation != AdConfig.VACATION_WORKING)
            AdManager.getInstance().setActivity(this).showVideoAd();
        else
            AdManager.getInstance().setActivity(this).showVideoAd1();
    }

    private void loadDialogAd() {
        // E.g. first call returns and clears the flag; the second call loads.
        if (AdConfig.adDisable || isFirstDialog) {
            isFirstDialog = false;
            return;
        }

        isShowDialog = true;
        AdManager.getInstance().setActivity(this).loadDialogAdNew();
    }

    protected void loadVacationDialog() {
        // Loads only outside working mode and only when ads are enabled.
        if (!AdConfig.adDisable && AdConfig.vacation != AdConfig.VACATION_WORKING) {
            isShowDialog = true;
            AdManager.getInstance().setActivity(this).loadDialogAdNew();
        }
    }

    //显示小banner banner底部
    private void showBannerAd(ViewGroup contain) {
        if (AdConfig.adDisable) {
            return;
        }

        AdManager.getInstance().setActivity(this).showBannerBottom(contain);
    }

    //显示中间位置大banner
    private void showMidBannerAd(ViewGroup contain) {
        if (AdConfig.adDisable) {
            return;
        }

        AdManager.getInstance().setActivity(this).showBannerMiddle(contain);
    }

    //显示第二界面大banner 和 插屏
    private void showSecondPageAd_BigBanner(ViewGroup contain) {
        loadVacationDialog();
        showMidBannerAd(contain);
    }

    //显示第二界面小banner 和 插屏 底部banner
    protected void showSecondPage_SmallBanner(ViewGroup contain) {
        loadVacationDialog();
        showBannerAd(contain);
    }

    //广告关闭后消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(ADCloseEvent event) {
        if (this.getClass().getName().equals(curVideoClass)) {
            curVideoClass = null;
            adCloseCallBack();
        }
    }

    /**
     * No-op by default; subclasses override to continue after a video ad or when ads are off.
     */
    protected void adCloseCallBack() {

    }

    //插屏窗关闭
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(ADDialogCloseEvent event) {
        if (isShowDialog) {
            isShowDialog = false;
        }
    }
}
