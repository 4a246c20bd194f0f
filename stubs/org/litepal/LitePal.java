// Replacement for LitePal (not served by any registry): only initialize is called; no model of
// the app is saved through it.
package org.litepal;

import android.content.Context;

public class LitePal {
    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }
}
