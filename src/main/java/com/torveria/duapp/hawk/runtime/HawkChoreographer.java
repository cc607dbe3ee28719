package com.torveria.duapp.hawk.runtime;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.room.MultiTaskRunnable;
import androidx.room.SwitchTaskRunnable;

import java.util.ArrayDeque;

/**
 * Runs hawk's frame work on the platform Choreographer, in the order of the callback types: each
 * frame drains every queue once (HawkFrameCallback), and the platform callback stays posted only
 * while callbacks are queued.
 */
public final class HawkChoreographer {

    public enum CallbackType {
        PERF_MARKERS(0),
        DISPATCH_UI(1),
        NATIVE_ANIMATED_MODULE(2),
        TIMERS_EVENTS(3),
        IDLE_EVENT(4);

        public final int order;

        CallbackType(int order) {
            this.order = order;
        }
    }

    /** The one choreographer all hawk instances share; the first instance creates it. */
    public static HawkChoreographer instance;

    @SuppressWarnings("unchecked")
    public final ArrayDeque<Choreographer.FrameCallback>[] callbackQueues = new ArrayDeque[CallbackType.values().length];
    public final HawkFrameCallback frameCallback = new HawkFrameCallback(this);
    public final Object lock = new Object();
    /** The platform choreographer, set on the main thread. */
    public Choreographer choreographer;
    public int totalCallbacks;
    public boolean hasPostedCallback;
    public boolean callbackPosted;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public HawkChoreographer() {
        for (int i = 0; i < callbackQueues.length; i++) {
            callbackQueues[i] = new ArrayDeque<>();
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            choreographer = Choreographer.getInstance();
        } else {
            mainHandler.post(new SwitchTaskRunnable(this, 2));
        }
    }

    public void postFrameCallback(CallbackType type, Choreographer.FrameCallback callback) {
        synchronized (callbackQueues) {
            callbackQueues[type.order].addLast(callback);
            totalCallbacks++;
            if (!hasPostedCallback) {
                postOnChoreographer();
                hasPostedCallback = true;
            }
        }
    }

    private void postOnChoreographer() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new MultiTaskRunnable(this, 1).run();
        } else {
            mainHandler.post(new MultiTaskRunnable(this, 1));
        }
    }

    /** Takes the platform callback away once no callback is queued. */
    public void removeFrameCallbackIfIdle() {
        synchronized (lock) {
            if (totalCallbacks == 0 && callbackPosted) {
                if (choreographer != null) {
                    choreographer.removeFrameCallback(frameCallback);
                }
                callbackPosted = false;
            }
        }
    }

    /** After a frame: posts for the next one while callbacks remain, else goes idle. */
    public void onFrameProcessed() {
        if (totalCallbacks > 0) {
            postOnChoreographer();
            hasPostedCallback = true;
        } else {
            removeFrameCallbackIfIdle();
        }
    }
}
