package com.pelvaren.scan.executor;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps an executor so that, once {@link #shutdown()} is called, queued and new tasks are skipped.
 */
public class ScopedExecutor implements Executor {

    private final Executor executor;
    private final AtomicBoolean shutdown = new AtomicBoolean();

    public ScopedExecutor(@NonNull Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(@NonNull Runnable command) {
        if (shutdown.get()) {
            return;
        }
        executor.execute(() -> {
            // A task queued before shutdown is dropped when it comes up afterwards.
            if (shutdown.get()) {
                return;
            }
            command.run();
        });
    }

    /**
     * Tasks not yet started are skipped from now on; the wrapped executor itself keeps running.
     */
    public void shutdown() {
        shutdown.set(true);
    }
}
