/*
 * Base for fragments that inflates getLayoutId, binds views with ButterKnife and calls init each
 * time the view is created, and calls initKotlinWidget only on the first creation. It offers
 * loading and short tip dialogs like the activity base, using the host activity as their context
 * and BaseActivity.TIP_DURATION as the tip display time. Request code 1025 in onActivityResult
 * goes to turnSystemPermissionBack, and onDestroy unregisters EventBus and cancels both dialogs.
 */
package wifi.network.download.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends QMUIFragment {

    protected Context mContext;
    protected FragmentActivity mActivity;
    /**
     * The flag lives on the fragment instance, not the view, so it stays false when the view is
     * rebuilt, for example when the fragment returns from the back stack.
     */
    private boolean isFirst = true;

    private QMUITipDialog loadingDialog;
    private QMUITipDialog tipDialog;

    @Override
    protected View onCreateView() {
        // Refreshed on every view creation, so these fields follow the current host activity.
        mActivity = getActivity();
        mContext = getContext();
        // Inflating with a null parent means the root element's layout_ attributes get no parent
        // to apply to.
        View rootView = LayoutInflater.from(mActivity).inflate(getLayoutId(), null);
        // init runs after binding on every view creation, unlike initKotlinWidget, so it must cope
        // with being called again for a new view.
        ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }


    // 仅在首次创建视图时调用initKotlinWidget()
    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        if (isFirst){
            initKotlinWidget();
            isFirst = false;
        }
    }
    protected void initKotlinWidget(){
        // nothing
    }

    /**
     * 权限处理完直接在此处转发
     */
    protected void turnSystemPermissionBack() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1025 reaches the hook; the result code and data are ignored.
        if (requestCode == 1025) {
            turnSystemPermissionBack();
        }
    }

    /**
     * 获取布局Id
     *
     * @return Resource layout Id,just like R.layout.fragment_main.
     */
    protected abstract int getLayoutId();

    //初始化
    protected void init() {
    }

    //一些特殊初始化操作
    protected void registerEventBus() {
        // The isRegistered check avoids the exception EventBus throws on a second registration of
        // the same object.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (null != tipDialog) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (null != loadingDialog) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    /**
     * 显示加载框
     */
    protected void showLoading(String tip){
        hideLoading();
        loadingDialog = null;
        // getActivity() is the dialog's context, so loading can only be shown while the fragment
        // is attached to an activity.
        loadingDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(tip)
                .create();
        loadingDialog.show();
    }

    /**
     * Differs from showLoading only by passing false to create, making the loading dialog not
     * cancelable.
     */
    protected void showLoadingC(String tip){
        hideLoading();
        loadingDialog = null;
        loadingDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(tip)
                .create(false);
        loadingDialog.show();
    }

    /**
     * 关闭加载框
     */
    protected void hideLoading(){
        if (loadingDialog != null){
            // Only dismisses; the reference stays until the next show or onDestroy.
            loadingDialog.dismiss();
        }
    }

    /**
     * 显示错误的toast
     */
    protected void showErrorTip(View tipView, String tip) {
        dismissTip();
        tipDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                .setTipWord(tip).create();
        tipDialog.show();
        // Closes after BaseActivity.TIP_DURATION milliseconds, posted on tipView's message queue.
        tipView.postDelayed(() -> dismissTip(), BaseActivity.TIP_DURATION);
    }

    /**
     * 显示成功的toast
     */
    protected void showSuccessTip(View tipView, String tip) {
        // Like showErrorTip but with the success icon; the same one-second timer closes it.
        dismissTip();
        tipDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                .setTipWord(tip).create();
        tipDialog.show();
        tipView.postDelayed(() -> dismissTip(), BaseActivity.TIP_DURATION);
    }

    /**
     * 显示普通的toast
     */
    protected void showNormalTip(View tipView, String tip){
        dismissTip();
        tipDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(tip).create();
        tipDialog.show();
        tipView.postDelayed(() -> dismissTip(), BaseActivity.TIP_DURATION);
    }

    private void dismissTip() {
        // Skipping dialogs that are already closed lets the delayed call run safely after a manual
        // dismiss.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }
}
