/*
 * Stand-in for XXPermissions (getActivity, JitPack com.github.getActivity:XXPermissions 16.x-18.x), which
 * Maven Central does not serve. Written from the library's documented public API; only what this app calls.
 */
package com.hjq.permissions;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Result of a permission request.
 */
public interface OnPermissionCallback {

    /** Some or all of the permissions were granted; allGranted tells which. */
    void onGranted(@NonNull List<String> permissions, boolean allGranted);

    /** Some permissions were refused; doNotAskAgain is true when the system will not ask again. */
    default void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
    }
}
