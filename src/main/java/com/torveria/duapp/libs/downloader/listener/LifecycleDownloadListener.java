package com.torveria.duapp.libs.downloader.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.liulishuo.okdownload.core.cause.EndCause;

import w5.c_2;

/**
 * Resumability follows the owner's lifecycle. The legacy end and cancel callbacks are sealed as
 * no-ops.
 */
public abstract class LifecycleDownloadListener extends DownloadListenerBase {
    public final LifecycleOwner lifecycleOwner;

    public LifecycleDownloadListener(@NonNull LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * True for every state except DESTROYED, because INITIALIZED is the lowest state above it.
     */
    @Override
    public final boolean isResumable() {
        return this.lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED);
    }

    @Override
    public final void onTaskEndLegacy(@NonNull c_2 task, @NonNull EndCause endCause, @Nullable Exception e) {
    }

    @Override
    public final void onTaskCancel(@NonNull c_2 task) {
    }
}
