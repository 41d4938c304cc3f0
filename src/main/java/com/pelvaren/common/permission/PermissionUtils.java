/*
 * Asks for runtime permissions and reports one outcome to a callback. notGranted() filters out
 * permissions already held; if none are left, onGranted() runs at once on the caller's thread.
 * Otherwise the Context is unwrapped to its Activity, which must be a ComponentActivity that is
 * not finishing, and a one-shot launcher is registered in its ActivityResultRegistry under a fresh
 * key. The launcher's result goes to onResult(), which splits the answers into granted and denied
 * and decides whether the system will still ask again.
 */
package com.pelvaren.common.permission;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runtime permission requests. Permissions already held are reported as granted at once; the
 * others are asked for through the activity's result registry.
 */
public class PermissionUtils {
    /**
     * Each request gets its own registry key, so two requests in flight never replace each other's
     * callback.
     */
    private static final AtomicInteger NEXT_REQUEST = new AtomicInteger();

    /**
     * Result of a permission request.
     */
    public interface OnPermissionsCallBack {
        void onGranted();

        /**
         * @param permissions the permissions not granted
         * @param message     a text for the user
         * @param isNeverAsk  true when the system will not ask again, so only the settings page helps
         */
        void onDenied(@NonNull List<String> permissions, String message, boolean isNeverAsk);
    }

    public static void requestPermissions(@NonNull Context context, @NonNull String[] permissions,
                                          OnPermissionsCallBack callBack) {
        List<String> missing = notGranted(context, permissions);
        if (missing.isEmpty()) {
            if (callBack != null) {
                callBack.onGranted();
            }
            return;
        }

        Activity activity = findActivity(context);
        if (!(activity instanceof ComponentActivity) || activity.isFinishing()) {
            if (callBack != null) {
                // Without a usable activity no dialog can be shown, so every missing permission is
                // reported as denied, with isNeverAsk false.
                callBack.onDenied(missing, "缺少必要权限，请在系统设置中开启", false);
            }
            return;
        }

        ComponentActivity componentActivity = (ComponentActivity) activity;
        String key = "pelvaren_permission_" + NEXT_REQUEST.getAndIncrement();
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = componentActivity.getActivityResultRegistry().register(key,
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    // A launcher registered directly on the registry has no lifecycle owner to
                    // remove it, so it is unregistered on its first result.
                    launcher[0].unregister();
                    // An empty result map means no answer came back, for example a cancelled
                    // request, so all missing permissions count as denied.
                    if (result.isEmpty() && callBack != null) {
                        callBack.onDenied(missing, "权限被拒绝，无法使用该功能", false);
                    } else {
                        onResult(activity, result, callBack);
                    }
                });
        launcher[0].launch(missing.toArray(new String[0]));
    }

    private static void onResult(Activity activity, Map<String, Boolean> result, OnPermissionsCallBack callBack) {
        if (callBack == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        boolean neverAsk = false;
        for (Map.Entry<String, Boolean> entry : result.entrySet()) {
            // A null value is treated like false.
            if (!Boolean.TRUE.equals(entry.getValue())) {
                denied.add(entry.getKey());
                // After a denial, a false rationale flag means the system will not show the dialog
                // again; one such permission marks the whole result as never-ask.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, entry.getKey())) {
                    neverAsk = true;
                }
            }
        }
        if (denied.isEmpty()) {
            callBack.onGranted();
        } else {
            String message = neverAsk ? "权限已被拒绝且不再询问，请在系统设置中手动开启" : "权限被拒绝，无法使用该功能";
            callBack.onDenied(denied, message, neverAsk);
        }
    }

    private static List<String> notGranted(Context context, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    private static Activity findActivity(Context context) {
        // Themed wrappers are peeled off one base context at a time; an application context ends
        // the loop and yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
