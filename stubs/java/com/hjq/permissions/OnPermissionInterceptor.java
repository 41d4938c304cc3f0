/*
 * Stand-in for XXPermissions (getActivity, JitPack com.github.getActivity:XXPermissions 16.x-18.x), which
 * Maven Central does not serve. Written from the library's documented public API; only what this app calls.
 */
package com.hjq.permissions;

/**
 * Hooks around a permission request (start, grant, denial). The stand-in declares none of the
 * library's default methods, because the app calls none of them.
 */
public interface OnPermissionInterceptor {
}
