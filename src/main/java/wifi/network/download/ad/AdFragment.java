/*
 * Fragment counterpart of AdActivity with the same EventBus lifecycle and ad-request flow, passing
 * getActivity() to AdManager. It writes and reads the static AdActivity.curVideoClass, so a close
 * event reaches whichever activity or fragment class requested the last video. It has its own
 * dialog flag and no first-dialog skip.
 */
package wifi.network.download.ad;

import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wifi.network.download.base.BaseFragment;

public abstract class AdFragment extends BaseFragment {
    /**
     * Per instance and private, unlike the protected field in AdActivity.
     */
    private boolean isShowDialog = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    protected void showVideoAd() {
        showVideoAd1();
    }

    protected void showVideoAd1() {
        if (AdConfig.adDisable) {
            fragmentAdClose();
            return;
        }
        // Shares the activity's field, so this request replaces any pending one from an activity.
        AdActivity.curVideoClass = this.getClass().getName();
        if (AdConfig.vacation != AdConfig.VACATION_WORKING) {
            // getActivity() returns null once the fragment is detached, so call this only while
            // attached.
            AdManager.getInstance().setActivity(getActivity()).showVideoAd();
        } else {
            AdManager.getInstance().setActivity(getActivity()).showVideoAd1();
        }
    }

    private void loadDialogAd() {
        // Unlike the activity version, every enabled call loads, the first one included.
        if (AdConfig.adDisable) {
            return;
        }
        isShowDialog = true;
        AdManager.getInstance().setActivity(getActivity()).loadDialogAdNew();
    }

    protected void loadVacationDialog() {
        if (!AdConfig.adDisable && AdConfig.vacation != AdConfig.VACATION_WORKING) {
            isShowDialog = true;
            AdManager.getInstance().setActivity(getActivity()).loadDialogAdNew();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(ADCloseEvent event) {
        if (this.getClass().getName().equals(AdActivity.curVideoClass)) {
            AdActivity.curVideoClass = null;
            fragmentAdClose();
        }
    }

    /**
     * No-op by default; subclasses override to resume after a video ad or when ads are off.
     */
    protected void fragmentAdClose() {

    }

    //插屏窗关闭
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(ADDialogCloseEvent event) {
        if (isShowDialog) {
            isShowDialog = false;
        }
    }

}
