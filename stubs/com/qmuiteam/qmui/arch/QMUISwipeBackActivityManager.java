// Stand-in for QMUI's arch module (not served by any registry): swipe-back tracking is not
// rebuilt, init only keeps the application.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public class QMUISwipeBackActivityManager {
    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
    }
}
