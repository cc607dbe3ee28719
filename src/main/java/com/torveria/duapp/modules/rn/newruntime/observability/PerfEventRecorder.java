/*
 * Wraps another event recorder and intercepts React layout and touch events for any context that
 * has a LayoutSession in sessionsByContext, writing timings into that session instead of
 * forwarding them. Events for other non-null contexts go to the delegate, and lifecycle calls
 * always do. Timestamps come from miniRecorder.clock. finishSession ends a session by runtime id:
 * it drops the id and every context mapped to that session, so later events for those contexts
 * fall through to the delegate, then marks the session finished and hands its finishTask to
 * miniRecorder.postTask.
 */
package com.torveria.duapp.modules.rn.newruntime.observability;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.MainThread;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.util.ReactEventRecorder;
import com.torveria.duapp.modules.rn.mini.MiniPageMetricsRecorder;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PerfEventRecorder implements ReactEventRecorder.EventRecorder {

    public final ReactEventRecorder.EventRecorder delegate;
    public final NewMiniEventRecorder miniRecorder;
    /**
     * Keyed by runtime id; finishSession removes the entry, so a second call for the same id
     * returns at once.
     */
    public final LinkedHashMap pendingSessions = new LinkedHashMap();
    public final ConcurrentHashMap<ReactApplicationContext, LayoutSession> sessionsByContext = new ConcurrentHashMap<>();

    public PerfEventRecorder(@NotNull final MiniPageMetricsRecorder delegate, @NotNull final NewMiniEventRecorder miniRecorder) {
        this.delegate = delegate;
        this.miniRecorder = miniRecorder;
    }

    @Override
    public void start(@NotNull Bundle bundle) {
        delegate.start(bundle);
    }

    @Override
    public void stop() {
        delegate.stop();
    }

    @Override
    public void runCreateReactContextOnNewThread() {
        delegate.runCreateReactContextOnNewThread();
    }

    @Override
    public void dispatchJSTouchEvent(@Nullable ReactApplicationContext reactContext, @Nullable MotionEvent ev) {
        // A null context is dropped here, neither recorded nor passed to the delegate.
        if (reactContext == null) return;
        LayoutSession miniContext = this.sessionsByContext.get(reactContext);
        if (miniContext != null) {
            // Touches count only once layoutCount, which grows only in lcpLayout, is above 10, so
            // from the 11th call on, and never after the session is finished.
            if (!miniContext.finished && miniContext.layoutCount > 10) {
                miniRecorder.onTouch(miniContext);
            }
        } else {
            delegate.dispatchJSTouchEvent(reactContext, ev);
        }
    }

    @Override
    public void updateLayout(@Nullable ReactApplicationContext reactContext, int left, int top, int right, int bottom) {
        if (reactContext == null) return;
        LayoutSession miniContext = this.sessionsByContext.get(reactContext);
        if (miniContext != null) {
            // Records the first layout time once, when top + bottom exceeds the threshold: top 0
            // and bottom 800 against a threshold of 500 is stored, and later calls skip because
            // firstLayoutTime is then positive.
            if (!miniContext.finished && miniContext.firstLayoutTime <= 0L && top + bottom > miniRecorder.layoutThreshold) {
                miniContext.firstLayoutTime = ((Number) miniRecorder.clock.invoke()).longValue();
            }
        } else {
            delegate.updateLayout(reactContext, left, top, right, bottom);
        }
    }

    @Override
    public void lcpLayout(@Nullable ReactApplicationContext reactContext, int left, int top, int right, int bottom) {
        if (reactContext == null) return;
        LayoutSession miniContext = this.sessionsByContext.get(reactContext);
        if (miniContext != null) {
            if (!miniContext.finished) {
                // Multiplying as long keeps large sizes from overflowing int: 0, 0, 1080, 1920
                // gives 2073600.
                long area = (long) (right - left) * (bottom - top);
                long maxArea = miniContext.maxLayoutArea;
                Function0<Long> clock = miniRecorder.clock;
                if (area > maxArea) {
                    miniContext.maxLayoutArea = area;
                    miniContext.maxLayoutAreaTime = ((Number) clock.invoke()).longValue();
                }
                // 布局次数达到阈值时记录一次
                if (miniContext.lcpTime <= 0L && ++miniContext.layoutCount >= 20) {
                    miniContext.lcpTime = ((Number) clock.invoke()).longValue();
                }
            }
        } else {
            delegate.lcpLayout(reactContext, left, top, right, bottom);
        }
    }

    @MainThread
    public final void finishSession(@NotNull String runtimeId) {
        LayoutSession session = (LayoutSession) this.pendingSessions.remove(runtimeId);
        if (session == null) {
            return;
        }
        // Removes every context entry that points to this exact session object, compared by
        // identity.
        Iterator entryIterator = this.sessionsByContext.entrySet().iterator();
        while (entryIterator.hasNext()) {
            if ((LayoutSession) ((Map.Entry) entryIterator.next()).getValue() == session) {
                entryIterator.remove();
            }
        }
        session.finished = true;
        miniRecorder.postTask.invoke(session.finishTask);
    }
}
