/*
 * Gathers extra crash data when the crash library reports a Java crash or an ANR. Each report
 * starts three tasks on a shared executor, and all of them share one latch set to three. Most of
 * the tasks also receive the report's parameter map. The method then flushes the config center and
 * blocks until the latch reaches zero. Native crash reports and native log paths are left as
 * no-ops.
 */
package com.torveria.duapp.common.base.delegate.crash;

import android.app.Application;

import app.config2.ConfigCenter;

import crash.TombstoneCallback;

import reminder.SellerTaskRunnable;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CrashInfoCollector implements TombstoneCallback {
    @NotNull
    public final Application application;

    public CrashInfoCollector(@NotNull Application application) {
        this.application = application;
    }

    @Override
    public void onJavaCrashReport(@NotNull HashMap customParams) {
        // collect params in parallel, then wait for all three tasks
        CountDownLatch latch = new CountDownLatch(3);
        Executor executor = CrashTaskExecutor.executor;
        executor.execute(new OomReportTask(customParams, application, latch));
        executor.execute(new CrashEmergencyUploadTask(customParams, latch));
        executor.execute(new TransactionDumpTask(customParams, application, latch));
        try {
            // The flush runs on the reporting thread while the three tasks work. Any failure is
            // swallowed so that the wait below still happens.
            ConfigCenter.flush();
        } catch (Throwable ignored) {
        }
        try {
            // No timeout here: it waits for all three tasks. A follow-up task capped at 3 s
            // (JavaCrashTimedTask) ran after them; neither it nor its work stands in the tree.
            latch.await();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Native crash reports get no extra data here.
     */
    @Override
    public void onNativeCrashReport(@NotNull HashMap customParams) {
    }

    @Override
    public void onAnrReport(@NotNull HashMap customParams) {
        // Follows the same steps as the Java crash path, with a different set of three tasks
        // sharing one latch.
        CountDownLatch latch = new CountDownLatch(3);
        Executor executor = CrashTaskExecutor.executor;
        executor.execute(new CrashMapUploadTask(application, customParams, latch));
        executor.execute(new SellerTaskRunnable(1, customParams, latch));
        executor.execute(new CrashInitTask(application, latch));
        try {
            ConfigCenter.flush();
        } catch (Throwable ignored) {
        }
        try {
            // An interrupt or any other throwable ends the wait early, and the method then
            // returns.
            latch.await();
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onNativeCrashLog(@Nullable String tombstonePath, @Nullable String logPath) {

    }

}
