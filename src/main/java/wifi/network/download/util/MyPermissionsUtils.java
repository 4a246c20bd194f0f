/*
 * Wraps an XXPermissions request for a FragmentActivity. The library's grant callback becomes a
 * single havePermission call, made only when the whole requested set is granted, and any denial
 * becomes a short toast.
 */
package wifi.network.download.util;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class MyPermissionsUtils {

    /**
     * Called only when every requested permission is granted.
     */
    public interface HavePermissionListener {
        void havePermission();
    }

    /**
     * havePermission runs once all the permissions are granted; a refusal shows a toast.
     */
    public static void requestPermissionsTurn(FragmentActivity activity, HavePermissionListener listener, String... permissions) {
        XXPermissions.with(activity)
                .permission(permissions)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> granted, boolean all) {
                        // When only some are granted, all is false and the listener is not called.
                        if (all) {
                            listener.havePermission();
                        }
                    }

                    @Override
                    public void onDenied(List<String> denied, boolean never) {
                        // The same toast is shown whatever was denied.
                        Toast.makeText(activity, "获取权限失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
