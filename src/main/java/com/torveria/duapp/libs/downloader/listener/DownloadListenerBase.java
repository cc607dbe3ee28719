package com.torveria.duapp.libs.downloader.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import w5.c_2;

public abstract class DownloadListenerBase extends e6.a_2 {
    public long totalBytes;
    /**
     * Holds the call stack captured when this listener was constructed.
     */
    public final Throwable creationTrace = new Throwable();

    @Deprecated
    public void onProgressLegacy(@NonNull c_2 task, float f, long j, long j2) {
        task.getClass();
    }

    /**
     * Resumable by default. Lifecycle-bound subclasses narrow this.
     */
    public boolean isResumable() {
        return true;
    }

    @Deprecated
    public void onTaskEndLegacy(@NonNull c_2 task, @NonNull EndCause endCause, @Nullable Exception e) {
    }

    /**
     * Final no-ops: subclasses cannot hook these events.
     */
    @Override
    public final void l(@NonNull c_2 task, @NonNull Map<String, List<String>> map) {
    }

    @Override
    public final void e(@NonNull c_2 task, int i, @NonNull Map<String, List<String>> map) {
    }

    @Override
    public final void j(@NonNull c_2 task, int i, @NonNull Map<String, List<String>> map) {
    }

    @Override
    public void g(@NonNull c_2 task, int i, long j, long j2) {
        task.getClass();
    }

    /**
     * Only Exceptions are swallowed. Errors still propagate.
     */
    @Override
    public final void a(@NonNull c_2 task, int i, int i2, @NonNull Map<String, List<String>> map) {
        // failures of the base handling are printed and swallowed
        try {
            super.a(task, i, i2, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void d(@NonNull c_2 task, int i, long j) {
    }

    /**
     * Resume path. Resume failure reaches the callback only if the model was already marked by an
     * earlier start or resume. The flags are then set: b and d true, c false. Without a tracked
     * model, nothing happens.
     */
    @Override
    public final void c(@NonNull c_2 task, @NonNull y5.c_2 breakpointInfo, @NonNull ResumeFailedCause resumeFailedCause) {
        f6.a_2 assist = a;
        f6.a_2.b_2 model = (f6.a_2.b_2) assist.a.a(task);
        if (model != null) {
            model.a(breakpointInfo);
            if (model.b) {
                f6.a_2.a_3 callback = assist.b;
                if (callback != null) {
                    callback.i(task, resumeFailedCause);
                }
            }
            model.b = Boolean.TRUE;
            model.c = Boolean.FALSE;
            model.d = Boolean.TRUE;
        }
    }

    /**
     * Adds j bytes to the model's running offset, then reports progress. The callback is cast to
     * DownloadListenerBase, so it must be one.
     */
    @Override
    public final void f(@NonNull c_2 task, int i, long j) {
        f6.a_2 assist = a;
        task.o();
        f6.a_2.b_2 model = (f6.a_2.b_2) assist.a.a(task);
        if (model != null) {
            AtomicLong currentOffset = model.g;
            currentOffset.addAndGet(j);
            f6.a_2.a_3 callback = assist.b;
            if (callback != null) {
                long offset = currentOffset.get();
                long total = model.f;
                DownloadListenerBase listener = (DownloadListenerBase) callback;
                // progress ratio clamped to [0, 1]
                float ratio = offset * 1.0F / total;
                // For example, offset 512 and total 2048 give 0.25. A positive offset with total 0
                // gives Infinity, which is clamped to 1.
                float progress = ratio < 0.0F ? 0.0F : ratio > 1.0F ? 1.0F : ratio;
                // The legacy callback fires first. Both receive the same clamped value.
                listener.onProgressLegacy(task, progress, offset, total);
                listener.onProgress(task, progress, offset, total);
            }
        }
    }

    @Override
    public void i(@NonNull c_2 task, @NonNull ResumeFailedCause resumeFailedCause) {
        task.getClass();
    }

    @Override
    public final void h(@NonNull c_2 task, int i, long j) {
    }

    public void onTaskStart2(c_2 task) {
    }

    public void onProgress(@NonNull c_2 task, float f, long j, long j2) {
    }

    public void onTaskConnected(@NonNull c_2 task) {
    }

    /**
     * Start path: applies the breakpoint info and marks all three flags true, so a later
     * resume-failure event will reach the callback.
     */
    @Override
    public final void n(@NonNull c_2 task, @NonNull y5.c_2 breakpointInfo) {
        f6.a_2.b_2 model = (f6.a_2.b_2) a.a.a(task);
        if (model != null) {
            model.a(breakpointInfo);
            Boolean started = Boolean.TRUE;
            model.b = started;
            model.c = started;
            model.d = started;
        }
    }

    public void onTaskEnd2(@NonNull c_2 task, @NonNull EndCause endCause, @Nullable Exception e) {
    }

    public void onTaskCancel(@NonNull c_2 task) {
    }
}
