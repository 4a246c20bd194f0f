/*
 * Shows a feedback form under a small banner ad. Both the back and submit buttons close the
 * screen. Submit first shows a success tip and clears the text field.
 */
package wifi.network.download.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import wifi.network.download.R;
import wifi.network.download.ad.AdActivity;

public class FeedbackActivity extends AdActivity {
    @BindView(R.id.etContent)
    EditText etContent;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {
        showSecondPage_SmallBanner(bannerView);
    }

    /**
     * One handler serves both buttons and branches on the clicked view's id.
     */
    @OnClick({R.id.btnSubmit, R.id.back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btnSubmit:
                showSuccessTip(etContent, "提交成功");
                etContent.setText("");
                finish();
                break;

        }
    }
}
