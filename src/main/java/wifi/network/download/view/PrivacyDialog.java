/*
 * Consent gate kept in the "privacy" shared preferences. Until the agreed flag is true,
 * showPrivacy shows a dialog that cannot be cancelled, with agree and disagree buttons. Agreeing
 * stores the flag and then calls onPositiveClick, so the dialog does not come back. Disagreeing
 * stores nothing, so the next call shows it again. The return value tells the caller whether it
 * needs to wait for a button.
 */
package wifi.network.download.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import wifi.network.download.R;

/**
 * The consent dialog for the user agreement and privacy policy, shown until the user agrees once.
 */
public class PrivacyDialog {
    private static final String PREFS = "privacy";
    private static final String KEY_AGREED = "agreed";

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }

    /**
     * Returns false, and shows nothing, when consent was given before.
     */
    public static boolean showPrivacy(Activity activity, OnClickBottomListener listener) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // The flag defaults to false, so a fresh install always shows the dialog.
        if (prefs.getBoolean(KEY_AGREED, false)) {
            return false;
        }
        // With cancelable set to false, back and outside touches do not close it; only the two
        // buttons do.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.privacy_dialog_title)
                .setMessage(R.string.privacy_dialog_message)
                .setCancelable(false)
                .setPositiveButton(R.string.agree, (dialog, which) -> {
                    // apply writes to disk in the background but updates the in-memory preferences
                    // at once, so a check right after this already sees true.
                    prefs.edit().putBoolean(KEY_AGREED, true).apply();
                    listener.onPositiveClick();
                })
                .setNegativeButton(R.string.disagree, (dialog, which) -> listener.onNegtiveClick())
                .show();
        return true;
    }
}
