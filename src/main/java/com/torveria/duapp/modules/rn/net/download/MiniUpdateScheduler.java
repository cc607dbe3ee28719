/*
 * Periodic check for mini bundle updates: a TimerTask that, once the mini environment is
 * initialized, either hands off to the new runtime's bundle check or runs the legacy check over
 * all minis. Two static nullable holders are shared across runs.
 */
package com.torveria.duapp.modules.rn.net.download;

import timer.TickTimer;

import com.torveria.duapp.modules.rn.mini.MiniEnvironment;
import com.torveria.duapp.modules.rn.models.MiniKey;
import com.torveria.duapp.modules.rn.newruntime.MiniRuntimeEnvironment;
import com.torveria.duapp.modules.rn.utils.MiniError;
import com.torveria.duapp.modules.rn.utils.MiniRuntimeStats;
import com.torveria.duapp.modules.rn.utils.MiniUpdateTaskAirforce;

import app.mini.MiniErrorListener;

import java.util.TimerTask;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MiniUpdateScheduler {
    /**
     * Static and nullable; the task here never reads it.
     */
    @Nullable
    public static TickTimer downloadHelper;
    /**
     * Read on each run and may be null, which each use here checks.
     */
    @Nullable
    public static MiniRuntimeStats bundleUpdater;

    public static final class UpdateTimerTask extends TimerTask {

        public static final class EmptyUpdateListener implements MiniErrorListener {

            @Override
            public final void onError(@NotNull MiniError error, @Nullable Throwable e) {
            }

            @Override
            public final void onKeyChanged(@NotNull MiniKey miniKey) {
            }
        }

        /**
         * Before the mini environment is initialized it returns without doing anything.
         */
        @Override
        public final void run() {
            if (MiniEnvironment.initialized) {
                // With the new runtime enabled, its own update check replaces the legacy one and
                // the method returns early.
                if (MiniRuntimeEnvironment.isNewRuntimeEnabled()) {
                    MiniRuntimeEnvironment.checkAndUpdateBundles();
                    return;
                }
                MiniRuntimeStats stats = MiniUpdateScheduler.bundleUpdater;
                // The holder is cleared only when it exists but has no entries; a null holder is
                // skipped.
                if (stats == null || stats.getEntries().isEmpty()) {
                    MiniRuntimeStats currentStats = MiniUpdateScheduler.bundleUpdater;
                    if (currentStats != null) {
                        currentStats.clear();
                    }
                }
                // The listener passed here ignores both errors and key changes, so this check
                // reports nothing back through it.
                MiniUpdateTaskAirforce.checkAllMinis(new EmptyUpdateListener());
            }
        }
    }
}
