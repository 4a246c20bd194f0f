// Stand-in for the Pangle ad SDK (an ad service, not rebuilt): no ad network is here.
package com.bytedance.sdk.openadsdk;

import java.util.List;

/**
 * Only three loads are declared here, while the SDK's interface has more, such as
 * loadRewardVideoAd.
 */
public interface TTAdNative {

    interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout);

    void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener);

    void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener);
}
