package com.pelvaren.custom.common.utilcode;

import android.app.Application;

import androidx.annotation.NonNull;

import com.pelvaren.architecture.base.common.BaseApplication;

/**
 * Access to the running application from code that has no context at hand.
 */
public final class Utils {

    private Utils() {
    }

    /**
     * The application instance; the app's Application class is a {@link BaseApplication}, which
     * registers itself when created.
     */
    @NonNull
    public static Application getApp() {
        Application app = BaseApplication.getInstance();
        if (app == null) {
            throw new IllegalStateException("The application has not been created yet");
        }
        return app;
    }
}
