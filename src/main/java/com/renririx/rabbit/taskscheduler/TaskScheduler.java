package com.renririx.rabbit.taskscheduler;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import quadarel.task.BackgroundTask;

/**
 * Runs work off the main thread on a shared cached pool, and posts work to the main thread.
 */
public final class TaskScheduler {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static final ExecutorService POOL = Executors.newCachedThreadPool(new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "task-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    });

    private TaskScheduler() {
    }

    public static void execute(Runnable runnable) {
        POOL.execute(runnable);
    }

    public static <T> void execute(BackgroundTask<T> task) {
        POOL.execute(task);
    }

    public static <T> void cancel(BackgroundTask<T> task) {
        if (task != null) {
            task.cancel();
        }
    }

    /**
     * Drops a runnable posted with runDelayed that has not run yet.
     */
    public static void cancel(Runnable runnable) {
        MAIN_HANDLER.removeCallbacks(runnable);
    }

    /**
     * Runs at once when called on the main thread, else posts to it.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }
}
