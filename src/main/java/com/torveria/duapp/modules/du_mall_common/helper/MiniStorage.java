/*
 * Runs a countdown tied to a view that ticks only while the view is attached and its lifecycle
 * owner is resumed. endTime holds an absolute elapsedRealtime deadline, so each reactivation
 * builds a new PmCountDownTimer for just the remaining time, and a pause loses no progress.
 * AttachStateListener and ResumePauseObserver set isAttached and isLifecycleActive, and
 * updateVisibility combines them into isActive. startTimer cancels the old timer and then
 * finishes, restarts or stays idle. Nothing ticks until start is called.
 */
package com.torveria.duapp.modules.du_mall_common.helper;

import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.torveria.duapp.common.extension.ViewLifecycleHelper;
import com.torveria.duapp.modules.du_mall_common.extension.LifecycleExtensionKt;

public final class MiniStorage {
    public boolean isAttached;
    public final ResumePauseObserver lifecycleObserver;
    public LifecycleOwner lifecycleOwner;
    public boolean isLifecycleActive;
    public boolean isActive;
    public boolean isFinished;
    public final View view;
    public PmCountDownTimer timer;
    public boolean isRunning;
    /**
     * Tick period in milliseconds; start turns a value of zero or less into 1000.
     */
    public long interval;
    public PmCountDownListener listener;
    public long endTime;
    public boolean initialized;
    public interface PmCountDownListener {
        void onFinish();
        void onTick(long millisUntilFinished);
    }

    public MiniStorage(final View view) {
        this.interval = 1000;
        this.lifecycleObserver = new ResumePauseObserver(this);
        this.endTime = -1L;
        this.view = view;
        if (!initialized) {
            initialized = true;
            LifecycleOwner o = ViewLifecycleHelper.findLifecycleOwner(view);
            isLifecycleActive = o != null && LifecycleExtensionKt.isResumed(o);
            isAttached = view.isAttachedToWindow();
            // rebindLifecycle returns at once for a detached view, and AttachStateListener then
            // binds the observer on attach.
            rebindLifecycle();
            view.addOnAttachStateChangeListener(new AttachStateListener(this));
            updateVisibility();
        }
    }

    // Moves the observer from the previous lifecycle owner to the one the attached view now belongs to.
    public final void rebindLifecycle() {
        View view = this.view;
        if (!view.isAttachedToWindow()) return;
        LifecycleOwner oldOwner = lifecycleOwner;
        ResumePauseObserver observer = lifecycleObserver;
        if (oldOwner != null) {
            Lifecycle lifecycle = oldOwner.getLifecycle();
            if (lifecycle != null) {
                lifecycle.removeObserver(observer);
            }
        }
        LifecycleOwner owner = ViewLifecycleHelper.findLifecycleOwner(view);
        // An attached view with no reachable lifecycle owner is treated as a usage error and
        // throws.
        if (owner == null) {
            throw new IllegalStateException("PmCountDownHelper " + view + "'s lifeCycle is null");
        }
        boolean lifecycleActive = LifecycleExtensionKt.isResumed(owner);
        isLifecycleActive = lifecycleActive;
        Lifecycle lifecycle = owner.getLifecycle();
        lifecycle.addObserver(observer);
        lifecycleOwner = owner;
    }

    // The timer only ticks while the lifecycle is active and the view is attached.
    public final void updateVisibility() {
        // Example: a resumed but detached view gives false, so the running timer is cancelled.
        // startTimer runs only when the combined state changes.
        boolean newState = isLifecycleActive && isAttached;
        if (newState != isActive) {
            isActive = newState;
            startTimer(newState);
        }
    }

    public final void start(long totalTime, long interval, PmCountDownListener listener) {
        if (interval <= 0) interval = 1000;
        this.interval = interval;
        // Example: totalTime 60000 at elapsedRealtime 5000 sets endTime to 65000, and every later
        // restart counts toward that fixed point.
        this.endTime = SystemClock.elapsedRealtime() + totalTime;
        this.isRunning = true;
        this.isFinished = false;
        this.listener = listener;
        startTimer(isActive);
    }

    public final void startTimer(boolean active) {
        PmCountDownTimer t = timer;
        // Cancelling first keeps two timers from ticking at once, even when this call starts no
        // new one.
        if (t != null) t.cancel();
        if (!isRunning || isFinished) return;
        long remaining = endTime - SystemClock.elapsedRealtime();
        // A deadline that passed during a pause, or a totalTime of zero or less, finishes with one
        // onFinish call and no ticks.
        if (remaining <= 0) {
            isRunning = false;
            isFinished = true;
            PmCountDownListener l = listener;
            if (l != null) l.onFinish();
            return;
        }
        if (active) {
            PmCountDownTimer timer = new PmCountDownTimer(remaining, this, true, interval);
            timer.start();
            this.timer = timer;
        }
    }

    public static final class PmCountDownTimer extends CountDownTimer {
        public final MiniStorage storage;
        /**
         * duration is the time left until endTime, not the original total.
         */
        public PmCountDownTimer(long duration, MiniStorage storage, boolean tickNow, long interval) {
            super(duration, interval);
            this.storage = storage;
        }
        @Override
        public final void onTick(long millisUntilFinished) {
            PmCountDownListener l = storage.listener;
            if (l != null) l.onTick(millisUntilFinished);
        }
        @Override
        public final void onFinish() {
            // Setting isFinished makes later startTimer calls return without building a timer.
            storage.isRunning = false;
            storage.isFinished = true;
            PmCountDownListener l = storage.listener;
            if (l != null) l.onFinish();
        }
    }
}
