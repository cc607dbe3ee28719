/*
 * Turns a touch stream into press gestures reported through the callbacks passed in. A down starts
 * a long-press timer on the main thread, and lifting before it fires counts as a click. Once the
 * timer fires, the press becomes a drag whose moves are tested against a target rectangle. Lifting
 * then confirms inside the target or releases outside it. The three mutable fields are shared by
 * onTouchEvent and the timer runnable, and are reset on every down, up and cancel.
 */
package com.torveria.duapp.libs.common_search.widget.voice;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LongPressTouchHandler {

    @NotNull
    public final Function0<Unit> onDown;
    @NotNull
    public final Function0<Unit> onDragStart;
    @NotNull
    public final Function0<Unit> onRelease;
    @NotNull
    public final Function0<Unit> onConfirm;
    @NotNull
    public final Function0<Unit> onClick;
    @NotNull
    public final Function0<Unit> onEnterTarget;
    @NotNull
    public final Function0<Unit> onLeaveTarget;
    /**
     * Supplies the target rectangle in raw screen coordinates, because moves are tested with
     * getRawX and getRawY. A null result counts as outside.
     */
    @NotNull
    public final Function0<Rect> getTargetBounds;
    /** Runs the long-press timer on the main thread. */
    @NotNull
    public final Handler scope;
    /**
     * Whether the last move during a long press was inside the target. It changes only when the
     * finger crosses the edge, so the enter and leave callbacks fire once per crossing.
     */
    public boolean insideTarget;
    public boolean longPressActive;
    /** The pending long-press timer: marks the press long and calls onDragStart. */
    @Nullable
    public Runnable longPressJob;

    public LongPressTouchHandler(
        @NotNull Function0<Unit> onDown,
        @NotNull Function0<Unit> onDragStart,
        @NotNull Function0<Unit> onRelease,
        @NotNull Function0<Unit> onConfirm,
        @NotNull Function0<Unit> onClick,
        @NotNull Function0<Unit> onEnterTarget,
        @NotNull Function0<Unit> onLeaveTarget,
        @NotNull Function0<Rect> getTargetBounds) {
        this.onDown = onDown;
        this.onDragStart = onDragStart;
        this.onRelease = onRelease;
        this.onConfirm = onConfirm;
        this.onClick = onClick;
        this.onEnterTarget = onEnterTarget;
        this.onLeaveTarget = onLeaveTarget;
        this.getTargetBounds = getTargetBounds;
        this.scope = new Handler(Looper.getMainLooper());
    }

    /**
     * Actions 0, 1, 2 and 3 are MotionEvent's down, up, move and cancel. Any other action, such as
     * a second finger going down, is ignored.
     */
    public final void onTouchEvent(@NotNull MotionEvent event) {
        boolean inTarget;
        switch (event.getAction()) {
            // longPressActive is set by the long-press timer; the up and move branches only read it.
            case 0: {
                this.longPressActive = false;
                this.insideTarget = false;
                this.onDown.invoke();
                // A timer left pending from an earlier gesture is removed first, so only one timer
                // can be pending at a time.
                Runnable previousJob = this.longPressJob;
                if (previousJob != null) {
                    this.scope.removeCallbacks(previousJob);
                }
                // 启动长按计时协程
                Runnable longPressBlock = () -> {
                    // The runnable clears its own reference when it runs, so a later up or cancel
                    // has nothing to remove.
                    this.longPressJob = null;
                    this.longPressActive = true;
                    this.onDragStart.invoke();
                };
                this.longPressJob = longPressBlock;
                this.scope.postDelayed(longPressBlock, ViewConfiguration.getLongPressTimeout());
                break;
            }
            case 1: {
                Runnable job = this.longPressJob;
                if (job != null) {
                    this.scope.removeCallbacks(job);
                }
                this.longPressJob = null;
                // Example with a 500 ms long-press timeout: lifting after 200 ms removes the timer
                // while longPressActive is still false, so onClick runs. Lifting after 600 ms over
                // the target calls onConfirm.
                if (this.longPressActive) {
                    if (this.insideTarget) {
                        this.onConfirm.invoke();
                    } else {
                        this.onRelease.invoke();
                    }
                } else {
                    this.onClick.invoke();
                }
                this.longPressActive = false;
                this.insideTarget = false;
                break;
            }
            case 2: {
                if (this.longPressActive) {
                    Rect bounds = this.getTargetBounds.invoke();
                    if (bounds == null) {
                        inTarget = false;
                    } else {
                        inTarget = bounds.contains((int) event.getRawX(), (int) event.getRawY());
                    }
                    if (inTarget && !this.insideTarget) {
                        this.insideTarget = true;
                        this.onEnterTarget.invoke();
                    } else if (!inTarget && this.insideTarget) {
                        this.insideTarget = false;
                        this.onLeaveTarget.invoke();
                    }
                }
                break;
            }
            case 3: {
                Runnable job = this.longPressJob;
                if (job != null) {
                    this.scope.removeCallbacks(job);
                }
                this.longPressJob = null;
                // On cancel, an active long press ends in onConfirm without checking insideTarget.
                // An inactive press gets no callback.
                if (this.longPressActive) {
                    this.onConfirm.invoke();
                }
                this.longPressActive = false;
                this.insideTarget = false;
                break;
            }
        }
    }
}
