package com.pelvaren.custom.thread;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * App-wide executors: a pool for background work (disk and network), a single scheduler for
 * delayed background work, and the main thread.
 */
public final class AppExecutors {

    private static volatile AppExecutors instance;

    private final ExecutorService background;
    private final ScheduledExecutorService scheduler;
    private final MainThreadExecutor mainThread;

    private AppExecutors() {
        background = Executors.newCachedThreadPool(new NamedThreadFactory("app-background"));
        scheduler = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("app-scheduler"));
        mainThread = new MainThreadExecutor();
    }

    public static AppExecutors getInstance() {
        if (instance == null) {
            synchronized (AppExecutors.class) {
                if (instance == null) {
                    instance = new AppExecutors();
                }
            }
        }
        return instance;
    }

    /**
     * Runs task on a background thread.
     */
    public void runOnBackground(@NonNull Runnable task) {
        background.execute(task);
    }

    /**
     * Runs task on the main thread: at once when called there, otherwise posted to it.
     */
    public void executeOnMain(@NonNull Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainThread.execute(task);
        }
    }

    /**
     * Runs task on the main thread after delayMillis.
     */
    public void executeDelayed(@NonNull Runnable task, long delayMillis) {
        mainThread.handler.postDelayed(task, delayMillis);
    }

    /**
     * Runs task on the background scheduler thread after delayMillis.
     */
    public void scheduleDelayed(@NonNull Runnable task, long delayMillis) {
        scheduler.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }

    private static final class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable command) {
            handler.post(command);
        }
    }

    private static final class NamedThreadFactory implements ThreadFactory {
        private final String prefix;
        private final AtomicInteger count = new AtomicInteger();

        NamedThreadFactory(String prefix) {
            this.prefix = prefix;
        }

        @Override
        public Thread newThread(@NonNull Runnable r) {
            Thread thread = new Thread(r, prefix + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    }
}
