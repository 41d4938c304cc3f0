package com.pelvaren.architecture.utils;

import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * AutoDispose converters tied to a lifecycle.
 */
public class RxLifecycleUtils {

    /**
     * Disposes the stream at the lifecycle event that corresponds to the one at which it was
     * subscribed (ON_CREATE → ON_DESTROY, ON_START → ON_STOP, ON_RESUME → ON_PAUSE).
     */
    public static <T> AutoDisposeConverter<T> bindLifecycle(LifecycleOwner lifecycleOwner) {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner));
    }
}
