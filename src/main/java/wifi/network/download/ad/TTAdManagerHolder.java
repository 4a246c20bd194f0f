/*
 * Static access to the ad SDK. init starts the SDK with the app id from AdConfig and the app's
 * name string and reports the outcome to the callback. get returns the SDK's manager, from which
 * AdManager creates its ad loaders.
 */
package wifi.network.download.ad;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import wifi.network.download.App;
import wifi.network.download.R;

/**
 * Starts the ad SDK with the app id from AdConfig.
 */
public class TTAdManagerHolder {

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(TTAdSdk.InitCallback callback) {
        App app = App.getContext();
        TTAdSdk.init(app, new TTAdConfig.Builder()
                .appId(AdConfig.getAdAppId())
                .appName(app.getString(R.string.app_name))
                .build(), callback);
    }
}
