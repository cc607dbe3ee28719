/*
 * Wraps an optional SimpleOnGestureListener and forwards each gesture callback to it, returning
 * false or doing nothing when no delegate is set. The only changed behaviour is single-tap
 * handling: onDoubleTap records the time, and a confirmed single tap that arrives within
 * doubleTapTimeout milliseconds of that time becomes another onDoubleTap call instead of
 * onSingleTapConfirmed. ViewAttachGestureDetector builds one of these around the listener it
 * receives.
 */
package com.torveria.duapp.modules.du_mall_common.views;

import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DebouncedGestureListener extends GestureDetector.SimpleOnGestureListener {

    @Nullable
    public final GestureDetector.SimpleOnGestureListener delegate;
    /**
     * Window in milliseconds, compared against differences of SystemClock.elapsedRealtime, during
     * which a single tap after a double tap is rerouted.
     */
    public final long doubleTapTimeout;
    /**
     * Holds the elapsedRealtime of the latest onDoubleTap. It starts at 0, so before any double
     * tap the difference equals the full uptime, and a reroute happens only if doubleTapTimeout is
     * larger than that.
     */
    public long lastTapTime;

    public DebouncedGestureListener(long doubleTapTimeout,  @Nullable GestureDetector.SimpleOnGestureListener onGestureListener) {
        this.doubleTapTimeout = doubleTapTimeout;
        this.delegate = onGestureListener;
    }

    /**
     * Stamps the time before delegating so onSingleTapConfirmed can compare against it. Double
     * taps made from rerouted single taps also pass through here, which renews the window.
     */
    @Override
    public final boolean onDoubleTap( @NotNull MotionEvent motionEvent) {
        this.lastTapTime = SystemClock.elapsedRealtime();
        GestureDetector.SimpleOnGestureListener onGestureListener = this.delegate;
        if (onGestureListener != null) {
            return onGestureListener.onDoubleTap(motionEvent);
        }
        return false;
    }

    /**
     * The remaining callbacks forward unchanged. A false return when there is no delegate tells
     * GestureDetector the event was not consumed.
     */
    @Override
    public final boolean onDoubleTapEvent( @NotNull MotionEvent motionEvent) {
        GestureDetector.SimpleOnGestureListener onGestureListener = this.delegate;
        if (onGestureListener != null) {
            return onGestureListener.onDoubleTapEvent(motionEvent);
        }
        return false;
    }

    @Override
    public final boolean onDown( @NotNull MotionEvent motionEvent) {
        GestureDetector.SimpleOnGestureListener onGestureListener = this.delegate;
        if (onGestureListener != null) {
            return onGestureListener.onDown(motionEvent);
        }
        return false;
    }

    @Override
    public final boolean onFling( @Nullable MotionEvent motionEvent,  @NotNull MotionEvent motionEvent2, float f, float f2) {
        GestureDetector.SimpleOnGestureListener onGestureListener = this.delegate;
        if (onGestureListener != null) {
            return onGestureListener.onFling(motionEvent, motionEvent2, f, f2);
        }
        return false;
    }

    @Override
    public final void onLongPress( @NotNull MotionEvent motionEvent) {
        GestureDetector.SimpleOnGestureListener onGestureListener = this.delegate;
        if (onGestureListener != null) {
            onGestureListener.onLongPress(motionEvent);
        }
    }

    @Override
    public final boolean onScroll( @Nullable MotionEvent motionEvent,  @NotNull MotionEvent motionEvent2, float f, float f2) {
        GestureDetector.SimpleOnGestureListener onGestureListener = this.delegate;
        if (onGestureListener != null) {
            return onGestureListener.onScroll(motionEvent, motionEvent2, f, f2);
        }
        return false;
    }

    @Override
    public final void onShowPress( @NotNull MotionEvent motionEvent) {
        GestureDetector.SimpleOnGestureListener onGestureListener = this.delegate;
        if (onGestureListener != null) {
            onGestureListener.onShowPress(motionEvent);
        }
    }

    /**
     * Example: with doubleTapTimeout 300, a double tap at t=1000 and a confirmed single tap at
     * t=1200 give 200 < 300. The tap goes to onDoubleTap, which restamps lastTapTime to 1200, so a
     * further tap at t=1400 is also rerouted.
     */
    @Override
    public final boolean onSingleTapConfirmed( @NotNull MotionEvent motionEvent) {
        // a single tap arriving shortly after a double tap counts as another double tap
        if (SystemClock.elapsedRealtime() - this.lastTapTime < this.doubleTapTimeout) {
            return onDoubleTap(motionEvent);
        }
        GestureDetector.SimpleOnGestureListener onGestureListener = this.delegate;
        if (onGestureListener != null) {
            return onGestureListener.onSingleTapConfirmed(motionEvent);
        }
        return false;
    }

    @Override
    public final boolean onSingleTapUp( @NotNull MotionEvent motionEvent) {
        GestureDetector.SimpleOnGestureListener onGestureListener = this.delegate;
        if (onGestureListener != null) {
            return onGestureListener.onSingleTapUp(motionEvent);
        }
        return false;
    }
}
