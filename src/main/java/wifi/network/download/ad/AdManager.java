package wifi.network.download.ad;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Shows the ads on the activity given last. A video request always ends in ADCloseEvent and an
 * interstitial request in ADDialogCloseEvent: at once when none is due, else when the ad closes
 * or fails, so the action behind the ad goes on either way.
 */
public class AdManager {
    private static AdManager instance;

    private Activity activity;
    /**
     * A video loaded by loadFullVideoAd(false), kept for the next request that is due.
     */
    private TTFullScreenVideoAd preloadedVideo;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public AdManager setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * show true shows the video once loaded; false keeps it for a later request.
     */
    public void loadFullVideoAd(boolean show) {
        loadFullScreenAd(AdConfig.getVideoCodeId(), new ADCloseEvent(), show);
    }

    /**
     * Counts the request in AdConfig.showVideoCount; every rewardAmount-th one shows a video.
     */
    public void showVideoAd() {
        AdConfig.showVideoCount++;
        if (!isDue(AdConfig.showVideoCount, AdConfig.rewardAmount)) {
            EventBus.getDefault().post(new ADCloseEvent());
        } else if (preloadedVideo != null) {
            TTFullScreenVideoAd ad = preloadedVideo;
            preloadedVideo = null;
            ad.showFullScreenVideoAd(activity);
        } else {
            loadFullVideoAd(true);
        }
    }

    /**
     * The working-hours request (AdConfig.VACATION_WORKING), counted the same way.
     */
    public void showVideoAd1() {
        showVideoAd();
    }

    /**
     * Counts the request in AdConfig.showDialogAdCount; every dialogAdAmount-th one shows an
     * interstitial.
     */
    public void loadDialogAdNew() {
        AdConfig.showDialogAdCount++;
        if (!isDue(AdConfig.showDialogAdCount, AdConfig.dialogAdAmount)) {
            EventBus.getDefault().post(new ADDialogCloseEvent());
            return;
        }
        loadFullScreenAd(AdConfig.getDialogCodeId(), new ADDialogCloseEvent(), true);
    }

    /**
     * A full-screen ad ends in closeEvent when it closes, or when it fails to load if it was to
     * be shown; one loaded but not shown is kept as the preloaded video.
     */
    private void loadFullScreenAd(String codeId, Object closeEvent, boolean show) {
        Activity target = activity;
        TTAdManagerHolder.get().createAdNative(target).loadFullScreenVideoAd(fullScreenSlot(codeId),
                new TTAdNative.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        Log.d(AdConfig.AD_LOG_TAG, codeId + ": " + code + " " + message);
                        if (show) {
                            EventBus.getDefault().post(closeEvent);
                        }
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                        ad.setFullScreenVideoAdInteractionListener(() -> EventBus.getDefault().post(closeEvent));
                        if (show) {
                            ad.showFullScreenVideoAd(target);
                        } else {
                            preloadedVideo = ad;
                        }
                    }

                    @Override
                    public void onFullScreenVideoCached() {
                    }
                });
    }

    public void showBannerBottom(ViewGroup container) {
        loadBanner(container, AdConfig.getBannerCodeId(), 600, 90);
    }

    public void showBannerMiddle(ViewGroup container) {
        loadBanner(container, AdConfig.getBannerCodeId_600x150(), 600, 150);
    }

    private void loadBanner(ViewGroup container, String codeId, int width, int height) {
        float widthDp = UIUtils.getScreenWidthDp(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(widthDp, widthDp * height / width)
                .setImageAcceptedSize(width, height)
                .build();
        TTAdManagerHolder.get().createAdNative(activity).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(AdConfig.AD_LOG_TAG, "banner: " + code + " " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                container.removeAllViews();
                container.addView(ad.getExpressAdView());
                ad.render();
            }
        });
    }

    /**
     * An amount of 0 or less never makes a request due.
     */
    private static boolean isDue(int count, int amount) {
        return amount > 0 && count % amount == 0;
    }

    private static AdSlot fullScreenSlot(String codeId) {
        return new AdSlot.Builder()
                .setCodeId(codeId)
                .setDownloadType(AdConfig.vacation == AdConfig.VACATION_WORKING ? TTAdConstant.DOWNLOAD_TYPE_POPUP : TTAdConstant.DOWNLOAD_TYPE_NO_POPUP)
                .build();
    }
}
