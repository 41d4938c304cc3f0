package com.pelvaren.custom.keyboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Makes {@link XbdKeyboardManager}s.
 */
public final class XbdKeyboardHelper {

    private XbdKeyboardHelper() {
    }

    /**
     * A keyboard for the window of the activity that context is (or wraps), released when
     * lifecycle reaches destroyed.
     */
    @NonNull
    public static XbdKeyboardManager create(@NonNull Context context, @NonNull Lifecycle lifecycle) {
        Activity activity = findActivity(context);
        if (activity == null) {
            throw new IllegalArgumentException("The keyboard needs an activity context");
        }
        XbdKeyboardManager manager = new XbdKeyboardManager(activity, activity.getWindow());
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                owner.getLifecycle().removeObserver(this);
                manager.release();
            }
        });
        return manager;
    }

    /**
     * A keyboard for the window of dialog; the dialog releases it itself.
     */
    @NonNull
    public static XbdKeyboardManager create(@NonNull Context context, @NonNull Dialog dialog) {
        Window window = dialog.getWindow();
        if (window == null) {
            throw new IllegalArgumentException("The dialog has no window");
        }
        return new XbdKeyboardManager(context, window);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
