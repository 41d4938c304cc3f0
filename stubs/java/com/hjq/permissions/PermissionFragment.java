/*
 * Stand-in for XXPermissions (getActivity, JitPack com.github.getActivity:XXPermissions 16.x-18.x), which
 * Maven Central does not serve. Written from the library's documented public API; only what this app calls.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The library asks for permissions through a hidden fragment. The stand-in shows no prompt: it
 * checks which permissions the app already holds and answers through the callback at once.
 */
public final class PermissionFragment {

    private PermissionFragment() {
    }

    public static void launch(@NonNull Activity activity, @NonNull List<String> permissions,
                              @NonNull OnPermissionInterceptor interceptor,
                              @Nullable OnPermissionCallback callback) {
        if (callback == null) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, false);
        }
    }
}
