package com.torveria.duapp.libs.common_search.widget.voice;

import android.graphics.Rect;
import android.view.MotionEvent;

import app.crash.LongEncoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.e2_2;
import kotlinx.coroutines.h0_2;
import kotlinx.coroutines.internal.u_2;
import kotlinx.coroutines.r1_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Tells a tap apart from a long press, and tracks whether a long press is released inside the
 * target bounds.
 */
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
    @NotNull
    public final Function0<Rect> getTargetBounds;
    @NotNull
    public final kotlinx.coroutines.internal.f_2 scope;
    public boolean insideTarget;
    public boolean longPressActive;
    @Nullable
    public e2_2 longPressJob;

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
        this.scope = h0_2.a(u_2.a.plus(LongEncoder.createJob()));
    }

    public final void onTouchEvent(@NotNull MotionEvent event) {
        boolean inTarget;
        // Action values 0 to 3 are down, up, move and cancel; all other values are ignored.
        switch (event.getAction()) {
            // longPressActive is not set in this method; the up and move branches only read it.
            case 0: {
                this.longPressActive = false;
                this.insideTarget = false;
                this.onDown.invoke();
                // Any earlier timer is cancelled so that only one long-press job exists at a time.
                r1_2 previousJob = this.longPressJob;
                if (previousJob != null) {
                    previousJob.a(null);
                }
                // 启动长按计时协程
                DuVoiceTouchHandler$startLongPressJob$1 longPressBlock = new DuVoiceTouchHandler$startLongPressJob$1(this, null);
                this.longPressJob = kotlinx.coroutines.g_2.c(this.scope, null, null, longPressBlock, 3);
                break;
            }
            case 1: {
                // The job is cancelled first so a pending long press cannot start after the finger
                // has lifted.
                r1_2 job = this.longPressJob;
                if (job != null) {
                    job.a(null);
                }
                this.longPressJob = null;
                // A long press ends with onConfirm inside the target and onRelease outside it. A
                // press that never became long ends with onClick.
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
                // Movement is tracked only during a long press. Raw coordinates are screen-based,
                // so the bounds must be in screen coordinates. Null bounds count as outside.
                if (this.longPressActive) {
                    Rect bounds = this.getTargetBounds.invoke();
                    if (bounds == null) {
                        inTarget = false;
                    } else {
                        inTarget = bounds.contains((int) event.getRawX(), (int) event.getRawY());
                    }
                    // The enter and leave callbacks fire only when the state changes, not on every
                    // move.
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
                r1_2 job = this.longPressJob;
                if (job != null) {
                    job.a(null);
                }
                this.longPressJob = null;
                // A cancelled long press confirms whether or not the pointer was inside the
                // target.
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
