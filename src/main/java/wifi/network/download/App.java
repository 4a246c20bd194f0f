/*
 * Sets up the app's global libraries once per process and builds the storage folder paths used
 * elsewhere. MultiDex is installed in attachBaseContext, which runs before onCreate. onCreate then
 * stores this instance in a static field and initialises permissions, the database, swipe-back
 * handling, HTTP, the downloader and analytics pre-init. The static getters depend on that field,
 * so they only work after onCreate has run.
 */
package wifi.network.download;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import androidx.multidex.MultiDex;

import com.duff.download.okdownload.DownloadConfiguration;
import com.duff.download.okdownload.utils.FileUtils;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;

import org.litepal.LitePal;

import wifi.network.download.ad.AdConfig;
import wifi.network.download.util.RxHttpManager;

public class App extends Application {

    /**
     * Stays null until onCreate assigns it, so getContext and getAlbumDir must not be used before
     * then.
     */
    private static App context;

    public static App getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is assigned first, so getContext already returns this instance while the libraries
        // below are being set up.
        context = this;
        XXPermissions.setScopedStorage(true);
        LitePal.initialize(this);
        QMUISwipeBackActivityManager.init(this);
        RxHttpManager.init(this);
        // The download library's database name, debug flag and log tag are collected here and take
        // effect only when init is called below.
        DownloadConfiguration.Builder builder = new DownloadConfiguration.Builder()
                // 设置数据库名
                .dbName("download_demo.db")
                // 设置debug模式
                .debug(true)
                .tag("OkDownload");
        DownloadConfiguration.init(builder);

        UMConfigure.preInit(this, AdConfig.UmengId, getString(R.string.channel));
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can be loaded once onCreate
        // starts.
        MultiDex.install(this);
    }


    /**
     * Builds the path as internal files dir plus "/album/", for example ".../files/album/", and
     * creates the folders if missing. The result of mkdirs is not checked.
     */
    public static String getAlbumDir() {
        String path = context.getFilesDir() + "/album/";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }


    public String getImgPath() {
        // Unlike getAlbumDir, the returned path has no trailing slash. The result of creating the
        // folder is only printed.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + getText(R.string.app_name);
        System.out.println(FileUtils.createFolder(path));
        return path;
    }

    public String getVideoPath() {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath() + "/" + getText(R.string.app_name);
        System.out.println(FileUtils.createFolder(path));
        return path;
    }

    public String getDownloadPath() {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + getText(R.string.app_name);
        System.out.println(FileUtils.createFolder(path));
        return path;
    }


    public String getSystemScreenshotPath(int flag) {

        // A flag of 1 gives ".../DCIM/Screenshots". Any other value gives
        // ".../Pictures/Screenshots".
        String path = Environment.getExternalStoragePublicDirectory(flag == 1 ? Environment.DIRECTORY_DCIM : Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/Screenshots";

        System.out.println("getSystemScreenshotPath: " + path);
        FileUtils.createFolder(path);
        return path;
    }


    public String getAudioPath() {
        // Uses the app-specific external "ringtones" directory and appends "/" to its path.
        File file = getExternalFilesDir("ringtones");
        return file.getPath() + "/";
    }


}
