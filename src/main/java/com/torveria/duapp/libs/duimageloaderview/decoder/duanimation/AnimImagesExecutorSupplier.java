/*
 * Keeps one shared executor for decoding animation frames in the static instance field, created by
 * initialize from a CPU count. AnimatedDrawable.startTask checks instance with Preconditions
 * before it picks an executor, so initialize must have run before any animated drawable starts,
 * even when DuImageGlobalConfig.enableNewAnimFrameExecutor is off.
 */
package com.torveria.duapp.libs.duimageloaderview.decoder.duanimation;

import com.facebook.common.logging.FLog;
import com.facebook.imagepipeline.core.PriorityThreadFactory;
import com.torveria.duapp.libs.duimageloaderview.options.DuImageGlobalConfig;

import java.util.concurrent.ExecutorService;

import app.thread.ClassUtils;

public final class AnimImagesExecutorSupplier {
    /**
     * Null until initialize runs, and AnimatedDrawable.startTask reads it without locking.
     */
    public static AnimImagesExecutorSupplier instance;
    public final ExecutorService executor;

    public AnimImagesExecutorSupplier(int cpuCount) {
        // Threads come from Fresco's PriorityThreadFactory at priority 10 with numbered names, and
        // cpuCount goes to ClassUtils.createExecutorService as given.
        executor = ClassUtils.createExecutorService(cpuCount, new PriorityThreadFactory(10, "FrescoAnimFrameExecutor", true),
                "\u200bcom.torveria.duapp.libs.duimageloaderview.decoder.duanimation.AnimImagesExecutorSupplier");
    }

    /**
     * Synchronized so that concurrent first calls cannot both see null. A repeat call warns,
     * throws when debug logging is on (DuImageGlobalConfig.isDebugLoggable), and otherwise replaces instance.
     */
    public static synchronized void initialize(int cpuCount) {
        if (instance != null) {
            FLog.w("a", "AnimImagesExecutorSupplier has already been initialized! `AnimImagesExecutorSupplier.initialize(...)` should only be called once to avoid unexpected behavior.");
            if (DuImageGlobalConfig.INSTANCE.isDebugLoggable()) {
                throw new RuntimeException("repeated  initialized AnimImagesExecutorSupplier");
            }
        }
        instance = new AnimImagesExecutorSupplier(cpuCount);
    }


}
