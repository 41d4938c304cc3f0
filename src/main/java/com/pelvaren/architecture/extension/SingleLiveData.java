package com.pelvaren.architecture.extension;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * LiveData for one-off events: each value set (or posted) is delivered once, to the first active
 * observer, and is not delivered again when an observer re-subscribes, e.g. after a configuration
 * change. A value set before anybody observes is delivered when the first observer starts.
 * {@link #getValue()} still returns the last value.
 *
 * @param <T> type of the value
 */
public class SingleLiveData<T> extends MutableLiveData<T> {

    private final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        super.observe(owner, t -> {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    @MainThread
    @Override
    public void setValue(@Nullable T value) {
        // postValue ends up here on the main thread too.
        pending.set(true);
        super.setValue(value);
    }
}
