/*
 * Download listener tied to a LifecycleOwner. End callbacks from DownloadListenerBase.taskEnd pass
 * only while the owner is at least INITIALIZED. Completion is forwarded as onTaskCompleted and
 * non-cancel failure as onTaskError. The final empty overrides cut off the start notification and
 * onTaskEnd, while cancellation still reaches onTaskStart2.
 */
package com.torveria.duapp.libs.downloader.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;

public abstract class LifecycleDownloadListener extends DownloadListenerBase {
    public final LifecycleOwner lifecycleOwner;

    public LifecycleDownloadListener(@NonNull LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public boolean isResumable() {
        // DESTROYED is the only state below INITIALIZED, so this is false only after the owner is
        // destroyed. In that case taskEnd returns before any callback.
        return this.lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED);
    }

    @Override
    public final void onTaskEndLegacy(@NonNull DownloadTask task, @NonNull EndCause endCause, @Nullable Exception e) {
    }

    @Override
    public final void onTaskCancel(@NonNull DownloadTask task) {
    }

    @Override
    public void onTaskConnected(@NonNull DownloadTask task) {
        onTaskCompleted(task);
    }

    @Override
    public void onTaskEnd2(@NonNull DownloadTask task, @NonNull EndCause endCause, @Nullable Exception e) {
        onTaskError(task, endCause, e);
    }

    /** The task completed while the owner was not destroyed. */
    public void onTaskCompleted(@NonNull DownloadTask task) {
    }

    /** The task failed (not canceled) while the owner was not destroyed. */
    public void onTaskError(@NonNull DownloadTask task, @NonNull EndCause endCause, @Nullable Exception e) {
    }
}
