/*
 * Base for activities that fixes the start-up order and shares dialog helpers. onCreate sets the
 * status bar text mode and enter animation, then calls setContentViewBefore, setContentView with
 * getContentViewId, ButterKnife binding and finally init, so subclasses find their bound views
 * ready in init. One loading dialog and one short tip dialog are kept per activity; a result with
 * request code 1025 is forwarded to turnSystemPermissionBack, and onDestroy unregisters EventBus
 * and cancels both dialogs.
 */
package wifi.network.download.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

import wifi.network.download.R;

public abstract class BaseActivity extends QMUIActivity {

    /**
     * Set to this in onCreate alongside mContext, so both are null before onCreate runs.
     */
    public BaseActivity activity;

    protected Context mContext;
    public static final int TIP_DURATION = 1000;
    private QMUITipDialog loadingDialog;
    private QMUITipDialog tipDialog;

    /**
     * 设置状态栏字体颜色
     *
     * @return true: 黑色, false: 白色
     */
    protected boolean isStatusTextBlack() {
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置状态栏字体颜色
        if (isStatusTextBlack()) {
            // Light mode makes the status bar text dark; the else branch makes it light.
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }

        mContext = this;
        activity = this;
        // Applies the push_left enter animation to this activity opening; finish applies the
        // matching back animation.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        setContentViewBefore();
        setContentView(getContentViewId());
        // Binding must follow setContentView because ButterKnife looks up views in the inflated
        // layout, and init comes last so bound fields are already set.
        ButterKnife.bind(this);
        init();
    }

    /**
     * 在setContentView()前执行
     */
    protected void setContentViewBefore() {

    }


    /**
     * 权限处理完直接在此处转发
     */
    protected void turnSystemPermissionBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1025 is forwarded; resultCode and data are not examined, so the hook
        // runs whatever the outcome.
        if (requestCode == 1025) {
            turnSystemPermissionBack();
        }
    }

    protected abstract int getContentViewId();

    protected abstract void init();

    //一些特殊初始化操作
    protected void registerEventBus() {
        // EventBus throws if an object registers twice, so the isRegistered check makes repeated
        // calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with registerEventBus so events stop reaching this activity
        // once it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        // Cancelling releases dialogs that could still be open when the activity's window goes
        // away.
        if (null != tipDialog) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (null != loadingDialog) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    /**
     * 显示加载框
     */
    protected void showLoading(String tip){
        // An earlier loading dialog is closed first, so hideLoading dismisses the only one.
        hideLoading();
        loadingDialog = null;
        loadingDialog = new QMUITipDialog.Builder(BaseActivity.this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(tip)
                .create();
        loadingDialog.show();
    }

    /**
     * Same as showLoading except that create receives false, which in QMUI builds a dialog that is
     * not cancelable.
     */
    protected void showLoadingC(String tip){
        hideLoading();
        loadingDialog = null;
        loadingDialog = new QMUITipDialog.Builder(BaseActivity.this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(tip)
                .create(false);
        loadingDialog.show();
    }

    /**
     * 关闭加载框
     */
    protected void hideLoading(){
        // The dialog is dismissed but its reference is kept; the next showLoading replaces it and
        // onDestroy cancels it.
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
    }

    /**
     * 显示错误的toast
     */
    protected void showErrorTip(View tipView, String tip) {
        // Closing the current tip first keeps only one on screen. The delayed call closes
        // whichever tip is current when it runs, so a second tip shown within 1000 ms closes when
        // the first timer fires.
        dismissTip();
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                .setTipWord(tip).create();
        tipDialog.show();
        tipView.postDelayed(() -> dismissTip(), TIP_DURATION);
    }

    /**
     * 显示成功的toast
     */
    protected void showSuccessTip(View tipView, String tip) {
        dismissTip();
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                .setTipWord(tip).create();
        tipDialog.show();
        tipView.postDelayed(() -> dismissTip(), TIP_DURATION);
    }

    /**
     * 显示普通的toast
     */
    protected void showNormalTip(View tipView, String tip){
        dismissTip();
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(tip).create();
        tipDialog.show();
        tipView.postDelayed(() -> dismissTip(), TIP_DURATION);
    }

    /**
     * 显示无图标的toast
     */
    protected void showNoIconTip(View tipView, String tip) {
        dismissTip();
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_NOTHING)
                .setTipWord(tip).create();
        tipDialog.show();
        tipView.postDelayed(() -> dismissTip(), TIP_DURATION);
    }

    private void dismissTip() {
        // The isShowing check keeps an already closed tip from being dismissed again by a late
        // timer.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

}
