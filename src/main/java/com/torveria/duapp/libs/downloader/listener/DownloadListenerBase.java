package com.torveria.duapp.libs.downloader.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;

import java.util.List;
import java.util.Map;

/**
 * okdownload's DownloadListener1 with this app's hooks. A task's start goes to onTaskCancel; its
 * end, while isResumable(), goes to onTaskEndLegacy and then by cause to onTaskConnected
 * (COMPLETED), onTaskStart2 (CANCELED) or onTaskEnd2 (any other cause).
 */
public abstract class DownloadListenerBase extends DownloadListener1 {
    public long totalBytes;
    /**
     * Holds the call stack captured when this listener was constructed.
     */
    public final Throwable creationTrace = new Throwable();

    @Deprecated
    public void onProgressLegacy(@NonNull DownloadTask task, float f, long j, long j2) {
        task.getClass();
    }

    /**
     * Resumable by default. Lifecycle-bound subclasses narrow this.
     */
    public boolean isResumable() {
        return true;
    }

    /** Whether the download serves something on screen now (animation engines say so). */
    public boolean isHighPriority() {
        return false;
    }

    public boolean isAutoRetryEnabled() {
        return true;
    }

    /** okdownload calls listeners back on the main thread. */
    public boolean isCallbackOnMainThread() {
        return true;
    }

    @Deprecated
    public void onTaskEndLegacy(@NonNull DownloadTask task, @NonNull EndCause endCause, @Nullable Exception e) {
        onTaskEnd(task, endCause, e);
    }

    /** Every end of the task, whatever its cause (the animation engines' name for onTaskEndLegacy). */
    public void onTaskEnd(@NonNull DownloadTask task, @NonNull EndCause endCause, @Nullable Exception e) {
    }

    /**
     * Final no-ops: subclasses cannot hook these events.
     */
    @Override
    public final void connectTrialStart(@NonNull DownloadTask task, @NonNull Map<String, List<String>> map) {
    }

    @Override
    public final void connectTrialEnd(@NonNull DownloadTask task, int i, @NonNull Map<String, List<String>> map) {
    }

    @Override
    public final void connectStart(@NonNull DownloadTask task, int i, @NonNull Map<String, List<String>> map) {
    }

    @Override
    public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
        task.getClass();
    }

    /**
     * Only Exceptions are swallowed. Errors still propagate.
     */
    @Override
    public final void connectEnd(@NonNull DownloadTask task, int i, int i2, @NonNull Map<String, List<String>> map) {
        // failures of the base handling are printed and swallowed
        try {
            super.connectEnd(task, i, i2, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void fetchStart(@NonNull DownloadTask task, int i, long j) {
    }

    /**
     * Resume path. Resume failure reaches retry() only if the model was already marked by an
     * earlier start or resume.
     */
    @Override
    public final void downloadFromBeginning(@NonNull DownloadTask task, @NonNull BreakpointInfo breakpointInfo, @NonNull ResumeFailedCause resumeFailedCause) {
        super.downloadFromBeginning(task, breakpointInfo, resumeFailedCause);
    }

    /**
     * Adds the bytes to the model's running offset, then reports progress through progress().
     */
    @Override
    public final void fetchProgress(@NonNull DownloadTask task, int i, long j) {
        super.fetchProgress(task, i, j);
    }

    @Override
    public final void progress(@NonNull DownloadTask task, long offset, long total) {
        // progress ratio clamped to [0, 1]
        float ratio = offset * 1.0F / total;
        // For example, offset 512 and total 2048 give 0.25. A positive offset with total 0
        // gives Infinity, which is clamped to 1.
        float progress = ratio < 0.0F ? 0.0F : ratio > 1.0F ? 1.0F : ratio;
        // The legacy callback fires first. Both receive the same clamped value.
        onProgressLegacy(task, progress, offset, total);
        onProgress(task, progress, offset, total);
    }

    @Override
    public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause resumeFailedCause) {
        task.getClass();
    }

    @Override
    public final void fetchEnd(@NonNull DownloadTask task, int i, long j) {
    }

    @Override
    public final void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {
        onTaskCancel(task);
    }

    @Override
    public final void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull Listener1Assist.Listener1Model model) {
        // End callbacks go out only while isResumable(); onTaskEndLegacy always runs first.
        if (!isResumable()) {
            return;
        }
        onTaskEndLegacy(task, cause, realCause);
        if (cause == EndCause.COMPLETED) {
            onTaskConnected(task);
        } else if (cause == EndCause.CANCELED) {
            onTaskStart2(task);
        } else {
            onTaskEnd2(task, cause, realCause);
        }
    }

    /** The task was canceled. */
    public void onTaskStart2(DownloadTask task) {
    }

    public void onProgress(@NonNull DownloadTask task, float f, long j, long j2) {
    }

    /** The task completed. */
    public void onTaskConnected(@NonNull DownloadTask task) {
    }

    /**
     * Start path: the breakpoint info is applied and the model marked started and resumed.
     */
    @Override
    public final void downloadFromBreakpoint(@NonNull DownloadTask task, @NonNull BreakpointInfo breakpointInfo) {
        super.downloadFromBreakpoint(task, breakpointInfo);
    }

    /** The task failed (any end cause but COMPLETED and CANCELED). */
    public void onTaskEnd2(@NonNull DownloadTask task, @NonNull EndCause endCause, @Nullable Exception e) {
    }

    /** The task started. */
    public void onTaskCancel(@NonNull DownloadTask task) {
    }
}
