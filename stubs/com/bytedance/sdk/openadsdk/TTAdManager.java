// Stand-in for the Pangle ad SDK (an ad service, not rebuilt): no ad network is here.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Its TTAdNative answers every load with onError on the main thread.
 */
public class TTAdManager {
    static final int ERROR_NO_AD = 20001;
    static final String NO_AD = "no ad network in this build";

    public TTAdNative createAdNative(Context context) {
        Handler main = new Handler(Looper.getMainLooper());
        return new TTAdNative() {
            @Override
            public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
                main.post(() -> listener.onError(ERROR_NO_AD, NO_AD));
            }

            @Override
            public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
                main.post(() -> listener.onError(ERROR_NO_AD, NO_AD));
            }

            @Override
            public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
                main.post(() -> listener.onError(ERROR_NO_AD, NO_AD));
            }
        };
    }
}
