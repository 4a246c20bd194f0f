/*
 * Process-wide static ad settings: a kill switch, a work/holiday mode, ad unit ids with getters
 * and setters, and counters. Every field is static, so one value applies to every activity and
 * fragment that reads it.
 */
package wifi.network.download.ad;

//广告配置
public class AdConfig {
    //友盟统计id
    public static String UmengId = "YOUR_UMENG_APP_KEY";
    public static boolean isShowAd = true;
    public static final int VACATION_WORKING = 0;
    public static final int VACATION_OFF_WORK = 1;
    public static final int VACATION_HOLIDAY = 2;
    //上班、下班、节假日 广告配置
    public static int vacation = 0;

    private static String AD_APP_ID = "1";
    /**
     * Unit ids stay empty until the matching setter is called.
     */
    private static String SplashCodeId = "";//启动广告
    private static String VideoCodeId = "";  //视频广告
    private static String DialogCodeId = "";  //插屏广告
    private static String BannerCodeId = "";//Banner
    private static String BannerCodeId_600x150 = "";//Banner

    public static final String AD_LOG_TAG = "广告TAG";
    // adDisable 默认为false 不禁止广告
    public static boolean adDisable = false;
    public static int rewardAmount = 8; //退出广告轮次
    public static int dialogAdAmount = 6; //插屏广告轮次
    public static int showVideoCount = 0;
    public static int showDialogAdCount = 0; //插屏广告次数

    public static String getAdAppId() {
        return AD_APP_ID;
    }

    public static String getSplashCodeId() {
        return SplashCodeId;
    }


    public static String getVideoCodeId() {
        return VideoCodeId;
    }

    public static String getDialogCodeId() {
        return DialogCodeId;
    }

    public static String getBannerCodeId() {
        return BannerCodeId;
    }


    /**
     * Setters overwrite the shared value with no check, so null or empty ids pass through
     * unchanged.
     */
    public static void setAdAppId(String adAppId) {
        AD_APP_ID = adAppId;
    }

    public static void setSplashCodeId(String splashCodeId) {
        SplashCodeId = splashCodeId;
    }

    public static void setVideoCodeId(String videoCodeId) {
        VideoCodeId = videoCodeId;
    }

    public static void setDialogCodeId(String dialogCodeId) {
        DialogCodeId = dialogCodeId;
    }

    public static void setBannerCodeId(String bannerCodeId) {
        BannerCodeId = bannerCodeId;
    }

    public static String getBannerCodeId_600x150() {
        return BannerCodeId_600x150;
    }

    public static void setBannerCodeId_600x150(String bannerCodeId_600x150) {
        BannerCodeId_600x150 = bannerCodeId_600x150;
    }

}
