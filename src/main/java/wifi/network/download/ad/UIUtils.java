/*
 * Converts the screen size between pixels and density-independent pixels for sizing ad slots;
 * every result is read from the context's current display metrics.
 */
package wifi.network.download.ad;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen measures for ad slots.
 */
public class UIUtils {

    public static float getScreenWidthDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Returns width in dp, for example 1080 px at density 3.0 gives 360.
        return dm.widthPixels / dm.density;
    }

    public static int getScreenWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int px2dip(Context context, float pxValue) {
        // Adding 0.5 before the cast rounds to the nearest int; 100 px at density 3.0 gives 33.33
        // + 0.5, which is 33.
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
