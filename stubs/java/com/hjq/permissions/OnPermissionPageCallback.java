/*
 * Stand-in for XXPermissions (getActivity, JitPack com.github.getActivity:XXPermissions 16.x-18.x), which
 * Maven Central does not serve. Written from the library's documented public API; only what this app calls.
 */
package com.hjq.permissions;

/**
 * Answer after the user comes back from the app's permission settings page.
 */
public interface OnPermissionPageCallback {

    /** The permissions asked for are now granted. */
    void onGranted();

    /** The user came back without granting them. */
    default void onDenied() {
    }
}
