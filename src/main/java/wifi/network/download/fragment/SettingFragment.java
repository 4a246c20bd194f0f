/*
 * Settings screen with no setup of its own; each of three rows opens another screen when tapped.
 */
package wifi.network.download.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import wifi.network.download.R;
import wifi.network.download.activty.FeedbackActivity;
import wifi.network.download.activty.PrivacyActivity;
import wifi.network.download.ad.AdFragment;

public class SettingFragment extends AdFragment {



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    /**
     * Nothing to prepare; the views need no state beyond their click handlers.
     */
    @Override
    protected void init() {

    }

    /**
     * layoutPrivacy and policy both open PrivacyActivity.showRule, with 1 and 0 respectively;
     * feedback starts FeedbackActivity.
     */
    @OnClick({R.id.feedback, R.id.policy, R.id.layoutPrivacy})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.layoutPrivacy:
                PrivacyActivity.showRule(getContext(),1);
                break;
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.policy:
                PrivacyActivity.showRule(getContext(),0);
                break;
        }
    }
}
