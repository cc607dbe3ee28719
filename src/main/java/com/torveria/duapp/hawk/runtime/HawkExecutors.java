/*
 * Holds shared executors for the runtime. One is an ExecutorService obtained through
 * ClassUtils.forName, which every HawkHostImpl reuses. The other is a TaskExecutor that hands each
 * command to MainThreadPoster.INSTANCE.post.
 */
package com.torveria.duapp.hawk.runtime;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import animation3.MainThreadPoster;
import app.thread.ClassUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HawkExecutors {

    @NotNull
    public static final ExecutorService executorsKey = ClassUtils.forName("\u200bcom.torveria.duapp.hawk.runtime.Executors");

    @NotNull
    public static final TaskExecutor executor = new TaskExecutor();

    public static final class TaskExecutor implements Executor {

        @Override
        public final void execute(@Nullable Runnable command) {
            // A null command is dropped silently instead of being posted.
            if (command != null) {
                MainThreadPoster.INSTANCE.post(command);
            }
        }
    }
}
