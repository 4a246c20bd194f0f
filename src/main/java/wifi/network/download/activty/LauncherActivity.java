/*
 * Runs the launch screen. It fetches ad settings from a remote config endpoint and decides whether
 * ads are off and how many reward and dialog ads are allowed. It then either shows a splash ad or
 * goes straight to MainActivity. init picks one of two fetch paths, and both end in showMain.
 * After a one-second delay, showMain starts Umeng analytics and the ad SDK when ads are on, then
 * calls loadSplashAd. Ad errors, timeouts, skips and the countdown ending all lead to
 * goToMainActivity. The results are kept in static AdConfig fields that the rest of the app reads.
 */
package wifi.network.download.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.ResourceObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

import wifi.network.download.MainActivity;
import wifi.network.download.R;
import wifi.network.download.ad.AdConfig;
import wifi.network.download.ad.TTAdManagerHolder;
import wifi.network.download.ad.UIUtils;
import wifi.network.download.base.BaseActivity;
import wifi.network.download.entity.AdConfigModel;

public class LauncherActivity extends BaseActivity {
    /**
     * Milliseconds the ad SDK gets to deliver a splash ad before onTimeout fires; it is passed as
     * the last argument of loadSplashAd.
     */
    private static final int AD_TIME_OUT = 3000;
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    //配置请求失败后的重试计数
    private int loadCount = 1;

    //穿山甲
    private TTAdNative mTTAdNative;

    /**
     * When true, loadSplashAd asks for an ad 4/5 of the screen height instead of the full height.
     */
    private boolean mIsHalfSize = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, so the no-title and
        // fullscreen setup runs ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        // This layout holds the splash_container FrameLayout bound to mSplashContainer.
        return R.layout.activity_launcher;
    }

    @Override
    protected void init() {
        // If the launcher intent only brought an existing task to the front, this screen closes at
        // once and the splash and config fetch are not repeated.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Per-launch counters for video and dialog ads start again from zero.
        AdConfig.showVideoCount = 0;
        AdConfig.showDialogAdCount = 0;
        // With no real app id yet ("1") or no splash code id, the fixed-key query runs and fills
        // in every ad id. Otherwise the stored app id is used as the key, and only the flags and
        // amounts are refreshed.
        if ("1".equals(AdConfig.getAdAppId()) || TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            queryAdMethod();
        } else {
            initAdConfig();
        }
    }

    /**
     * 友盟初始化
     */
    private void initUmeng() {
        // Reached only from showMain when ads are enabled, so analytics starts only in that case.
        UMConfigure.init(this, AdConfig.UmengId, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }


    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 removes the exit animation, so the splash hands over to MainActivity
        // without a transition.
        overridePendingTransition(0, 0);
    }


    private void showMain() {
        // Without a splash code id there is nothing to request, so ads are switched off before the
        // delayed check below reads the flag.
        if (TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            AdConfig.adDisable = true;
        }
        // The 1000 ms delay keeps the launch screen up for at least a second, and the flag is read
        // when the delay ends.
        new Handler().postDelayed(() -> {
            if (!AdConfig.adDisable) {
                initUmeng();
                Log.i(AdConfig.AD_LOG_TAG, "开始初始化");
                // If the SDK is already initialised, for example from an earlier launch in the
                // same process, the ad loads at once instead of initialising again.
                if (TTAdSdk.isInitSuccess()) {
                    Log.i(AdConfig.AD_LOG_TAG, "初始化成功1");
                    loadSplashAd();
                } else {
                    TTAdManagerHolder.init(new TTAdSdk.InitCallback() {
                        @Override
                        public void success() {
                            Log.i(AdConfig.AD_LOG_TAG, "初始化成功");
                            loadSplashAd();
                        }

                        @Override
                        public void fail(int code, String message) {
                            Log.i(AdConfig.AD_LOG_TAG, "初始化失败");
                            // Because adDisable is static, a failed SDK init keeps ads off for the
                            // rest of the process, not just this screen.
                            AdConfig.adDisable = true;
                            goToMainActivity();
                        }
                    });
                }
            } else {
                goToMainActivity();
            }
        }, 1000);
    }

    /**
     * 查询广告配置
     */
    private void queryAdMethod() {
        // Queries with a fixed key. On success it overwrites the app id and all ad code ids in
        // AdConfig, and a missing map entry stores null.
        RxHttp.postForm("api/queryConfigByKey")
                .add("key", "wifi.network.download")
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel data) {
                        // A non-200 reply or a null map leaves the ids untouched and sets
                        // adDisable only from closeAd.
                        if (data.getCode() == 200) {
                            Map<String, String> tempMap = data.getObj();
                            if (tempMap != null) {
                                AdConfig.setAdAppId(tempMap.get("appName"));
                                AdConfig.setSplashCodeId(tempMap.get("huawei"));
                                AdConfig.setVideoCodeId(tempMap.get("vivo"));
                                AdConfig.setDialogCodeId(tempMap.get("xiaomi"));
                                AdConfig.setBannerCodeId(tempMap.get("oppo"));
                                AdConfig.setBannerCodeId_600x150(tempMap.get("three"));
                                String channel = getString(R.string.channel);
                                // Ad switch: with closeAd -1, ads are off only when this build's
                                // channel entry equals "1.1" (case-insensitive). Otherwise two
                                // specific channels follow closeAd == 1 and the rest use the "1.1"
                                // rule. For example, closeAd 1 on another channel with entry "2.0"
                                // leaves ads on.
                                if (data.getCloseAd() == -1) {
                                    AdConfig.adDisable = ("1.1").equalsIgnoreCase(tempMap.get(getString(R.string.channel)));
                                } else {
                                    if ("huawei".equals(channel) || "vivo".equals(channel)) {
                                        AdConfig.adDisable = (data.getCloseAd() == 1);
                                    } else {
                                        AdConfig.adDisable = ("1.1").equalsIgnoreCase(tempMap.get(getString(R.string.channel)));
                                    }
                                }

                                AdConfig.vacation = data.getVacation();
                                // Status "0" forces the working mode and its 10 reward and 8
                                // dialog ads, whatever vacation the server sent.
                                if ("0".equals(tempMap.get("status"))) {
                                    AdConfig.vacation = AdConfig.VACATION_WORKING;
                                    AdConfig.rewardAmount = 10;
                                    AdConfig.dialogAdAmount = 8;
                                } else {
                                    // A vacation value matching none of the three constants leaves
                                    // both amounts at whatever they held before.
                                    if (AdConfig.vacation == AdConfig.VACATION_WORKING) {
                                        AdConfig.rewardAmount = 10;
                                        AdConfig.dialogAdAmount = 8;
                                    } else if (AdConfig.vacation == AdConfig.VACATION_OFF_WORK) {
                                        AdConfig.rewardAmount = 4;
                                        AdConfig.dialogAdAmount = 3;
                                    } else if (AdConfig.vacation == AdConfig.VACATION_HOLIDAY) {
                                        AdConfig.rewardAmount = 1;
                                        AdConfig.dialogAdAmount = 1;
                                    }
                                }

                                // Two further map entries override the amounts when they are
                                // non-empty integers. A non-numeric value prints its stack trace
                                // and keeps the amount chosen above.
                                String rewardAmount = tempMap.get("meizu");
                                if (!TextUtils.isEmpty(rewardAmount)) {
                                    try {
                                        AdConfig.rewardAmount = Integer.parseInt(rewardAmount);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                String dialogAmount = tempMap.get("baidu");
                                if (!TextUtils.isEmpty(dialogAmount)) {
                                    try {
                                        AdConfig.dialogAdAmount = Integer.parseInt(dialogAmount);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                AdConfig.adDisable = (data.getCloseAd() == 1);
                            }
                        } else {
                            AdConfig.adDisable = (data.getCloseAd() == 1);
                        }
                        // Every reply, success or not, ends in showMain, so the launch never
                        // stalls on a bad payload.
                        showMain();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Once the retries are used up, showMain runs with whatever AdConfig
                        // already holds, such as values stored on an earlier launch.
                        if (loadCount > 2) {
                            showMain();
                        } else {
                            loadCount++;
                            queryAdMethod();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Uses the stored app id as the query key and keeps the existing code ids, updating only
     * adDisable, vacation and the ad amounts.
     */
    private void initAdConfig() {
        RxHttp.postForm("api/queryConfigByKey")
                .add("key", AdConfig.getAdAppId())
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel data) {
                        if (data.getCode() == 200) {
                            Map<String, String> tempMap = data.getObj();
                            if (tempMap != null) {
                                String status = tempMap.get("status");
                                // Status "0" together with a "1.1" channel entry turns ads off
                                // before the closeAd rules are even considered.
                                if ("0".equals(status) && ("1.1").equalsIgnoreCase(tempMap.get(getString(R.string.channel)))) {
                                    AdConfig.adDisable = true;
                                } else {
                                    String channel = getString(R.string.channel);
                                    if (data.getCloseAd() == -1) {
                                        AdConfig.adDisable = ("1.1").equalsIgnoreCase(tempMap.get(getString(R.string.channel)));
                                    } else {
                                        if ("huawei".equals(channel) || "vivo".equals(channel)) {
                                            AdConfig.adDisable = (data.getCloseAd() == 1);
                                        } else {
                                            AdConfig.adDisable = ("1.1").equalsIgnoreCase(tempMap.get(getString(R.string.channel)));
                                        }
                                    }
                                }
                                // Same mode and amount scheme as queryAdMethod, except that the
                                // off-work reward here is 3.
                                AdConfig.vacation = data.getVacation();
                                if ("0".equals(status)) {
                                    AdConfig.vacation = AdConfig.VACATION_WORKING;
                                    AdConfig.rewardAmount = 10;
                                    AdConfig.dialogAdAmount = 8;
                                } else {
                                    if (AdConfig.vacation == AdConfig.VACATION_WORKING) {
                                        AdConfig.rewardAmount = 10;
                                        AdConfig.dialogAdAmount = 8;
                                    } else if (AdConfig.vacation == AdConfig.VACATION_OFF_WORK) {
                                        AdConfig.rewardAmount = 3;
                                        AdConfig.dialogAdAmount = 3;
                                    } else if (AdConfig.vacation == AdConfig.VACATION_HOLIDAY) {
                                        AdConfig.rewardAmount = 1;
                                        AdConfig.dialogAdAmount = 1;
                                    }
                                }

                                String rewardAmount = tempMap.get("meizu");
                                if (!TextUtils.isEmpty(rewardAmount)) {
                                    try {
                                        AdConfig.rewardAmount = Integer.parseInt(rewardAmount);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }

                                String dialogAmount = tempMap.get("baidu");
                                if (!TextUtils.isEmpty(dialogAmount)) {
                                    try {
                                        AdConfig.dialogAdAmount = Integer.parseInt(dialogAmount);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }

                            } else {
                                AdConfig.adDisable = (data.getCloseAd() == 1);
                            }
                        } else {
                            AdConfig.adDisable = (data.getCloseAd() == 1);
                        }
                        showMain();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shares loadCount with queryAdMethod, so it also makes three attempts
                        // before falling back to showMain.
                        if (loadCount > 2) {
                            showMain();
                        } else {
                            loadCount++;
                            initAdConfig();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 穿山甲
     */
    final void loadSplashAd() {
        // Two sizes are passed: dp for express rendering and px for the image. For example, a 2000
        // px tall screen at density 2 gives 1000 dp, or 800 dp and 1600 px when half-size.
        float deviceWidth = UIUtils.getScreenWidthDp(this);
        int widthInPx = UIUtils.getScreenWidthInPx(this);
        int heightInPx = UIUtils.getScreenHeight(this);
        float height = UIUtils.px2dip(this, heightInPx);
        if (mIsHalfSize) {
            height = height * 4 / 5;

            heightInPx = (int) (heightInPx * 4 / 5f);
        }
        // A new native loader is created from the shared SDK manager on each call, tied to this
        // activity.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        // Working mode allows the SDK's confirmation popup for download ads. Other modes request
        // none.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashCodeId())
                .setExpressViewAcceptedSize(deviceWidth, height)
                .setImageAcceptedSize(widthInPx, heightInPx)
                .setDownloadType(AdConfig.vacation == AdConfig.VACATION_WORKING ? TTAdConstant.DOWNLOAD_TYPE_POPUP : TTAdConstant.DOWNLOAD_TYPE_NO_POPUP)
                .build();
        // SDK errors and timeouts both skip straight to MainActivity, so a failed ad never blocks
        // the launch.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(AdConfig.AD_LOG_TAG, String.valueOf(message));
                goToMainActivity();
            }

            @Override
            public void onTimeout() {
                goToMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                Log.d(AdConfig.AD_LOG_TAG, "开屏广告请求成功");
                // A null ad returns here without navigating or installing listeners.
                if (ttSplashAd == null) {
                    return;
                }
                //获取SplashView
                View view = ttSplashAd.getSplashView();
                // The view is attached only while the activity is still alive and the container is
                // bound. Otherwise the app moves on.
                if (view != null && mSplashContainer != null && !LauncherActivity.this.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);
                    // With ads disabled, both the container and the ad view are made
                    // non-clickable.
                    if (AdConfig.adDisable) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                } else {
                    goToMainActivity();
                }
                //设置SplashView的交互监听器
                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(AdConfig.AD_LOG_TAG, "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(AdConfig.AD_LOG_TAG, "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d(AdConfig.AD_LOG_TAG, "onAdSkip");
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(AdConfig.AD_LOG_TAG, "onAdTimeOver");
                        goToMainActivity();
                    }
                });
                // The download listener is attached only for ads whose interaction type is an app
                // download.
                if (ttSplashAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ttSplashAd.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            // hasShow records that the first active download callback has
                            // happened.
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {


                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {


                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }
                    });
                }
            }
        }, AD_TIME_OUT);

    }

    /**
     * Finishing right after starting MainActivity removes the launcher from the back stack, so
     * Back does not return to the splash.
     */
    final void goToMainActivity() {
        startActivity(new Intent(mContext, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Detaches the splash ad view before the activity is torn down; the null check covers a
        // destroy before binding.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }
}
