package com.torveria.duapp.modules.share.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Where share work runs: executor takes the slow parts (bitmap saving, bundle building, growth
 * reports) off the main thread; execute and post hand SDK calls and callbacks to the main thread.
 */
public final class ShareExecutor {
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ShareExecutor() {
    }

    /**
     * Runs the task at once on the main thread, or posts it there from any other thread.
     */
    public static void execute(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    /**
     * Always posts the task to the main thread, after what it is running now.
     */
    public static void post(Runnable task) {
        mainHandler.post(task);
    }
}
