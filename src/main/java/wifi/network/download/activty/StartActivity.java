/*
 * Entry screen that opens LauncherActivity and finishes itself, either at once when
 * PrivacyDialog.showPrivacy returns false, or after the user agrees in the dialog it shows.
 * Declining only finishes.
 */
package wifi.network.download.activty;

import android.content.Intent;

import wifi.network.download.R;
import wifi.network.download.base.BaseActivity;
import wifi.network.download.view.PrivacyDialog;

public class StartActivity extends BaseActivity{

    @Override
    protected int getContentViewId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void init() {
        if(!PrivacyDialog.showPrivacy(this, new PrivacyDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                //点击同意隐私政策之后的逻辑

                startActivity(new Intent(activity,LauncherActivity.class));

                // Finishing keeps this screen off the back stack once the launcher is open.
                finish();
            }

            @Override
            public void onNegtiveClick() {
                //不同意用户协议后的退出程序的代码
                finish();
            }
        })) {
            //已同意过隐私政策，直接进入app时的逻辑

            startActivity(new Intent(this,LauncherActivity.class));

            finish();
        }
    }

}
