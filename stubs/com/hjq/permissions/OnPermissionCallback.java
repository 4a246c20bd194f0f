// Replacement for XXPermissions (not served by any registry).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /**
     * all is true when every requested permission is granted.
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * never is true when one of them may no longer be asked for.
     */
    void onDenied(List<String> permissions, boolean never);
}
