package com.pelvaren.architecture.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Resolves router paths to activity classes without navigating.
 */
public class ArouterUtils {

    /**
     * The activity class registered for the path, or null when the path is unknown or not an
     * activity route.
     */
    public static Class<?> getActivityClass(Context context, String path) {
        if (context == null || path == null) {
            return null;
        }
        Postcard postcard = ARouter.getInstance().build(path);
        try {
            LogisticsCenter.completion(postcard);
        } catch (NoRouteFoundException e) {
            return null;
        }
        Class<?> destination = postcard.getDestination();
        if (destination == null || !Activity.class.isAssignableFrom(destination)) {
            return null;
        }
        return destination;
    }

    /**
     * An explicit intent for the activity registered for the path, or null as in
     * {@link #getActivityClass}.
     */
    public static Intent buildIntent(Context context, String path) {
        Class<?> clazz = getActivityClass(context, path);
        return clazz == null ? null : new Intent(context, clazz);
    }
}
