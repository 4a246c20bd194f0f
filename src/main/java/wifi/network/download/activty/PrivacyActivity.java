/*
 * Text screen for two legal documents, chosen by the int "type" extra that showRule adds. init
 * wires the back button, then sets both the title and the body from string resources, so the text
 * is fixed at build time.
 */
package wifi.network.download.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import wifi.network.download.R;
import wifi.network.download.base.BaseActivity;

/**
 * Shows the privacy policy (type 1) or the user agreement (type 0).
 */
public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.tvContent)
    TextView tvContent;

    public static void showRule(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void init() {
        // The back button only finishes this screen.
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(view -> finish());
        // 1, which is also the default when the extra is missing, shows the privacy policy; every
        // other value, not only 0, shows the user agreement.
        if (getIntent().getIntExtra("type", 1) == 1) {
            topBar.setTitle(R.string.privacy_title);
            tvContent.setText(R.string.privacy_policy);
        } else {
            topBar.setTitle(R.string.agreement_title);
            tvContent.setText(R.string.user_agreement);
        }
    }
}
