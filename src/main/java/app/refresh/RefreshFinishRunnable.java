/*
 * Finishes a SmartRefreshLayout header refresh in two passes of the same Runnable. The first run,
 * with attempts at 0, resets z0, cancels a running header animator K0, or moves a Refreshing
 * layout to RefreshFinish and reposts itself after delay. The second run asks s0.b for a duration,
 * replays any touch gesture in progress with synthetic MotionEvents, and requests an animator
 * toward 0 from h, or settles at once when c is 0.
 */
package app.refresh;

import android.animation.ValueAnimator;
import android.view.MotionEvent;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import content.ContentScrollListener;

public final class RefreshFinishRunnable implements Runnable {
    
    public final SmartRefreshLayout layout;
    public final int delay;
    /**
     * TRUE calls t(true) on the first pass; FALSE calls t(false) only when moving to
     * RefreshFinish; null calls neither. It is compared by reference, so callers pass
     * Boolean.TRUE, Boolean.FALSE or autoboxed values.
     */
    public final Boolean finishFlag;
    public final boolean fromRefresh;
    
    public int attempts;
    
    public RefreshFinishRunnable(SmartRefreshLayout layout, int delayed, Boolean success, boolean fromRefresh) {
        this.layout = layout;
        this.delay = delayed;
        this.finishFlag = success;
        this.fromRefresh = fromRefresh;
    }
    
    @Override
    public void run() {
        if (attempts == 0) {
            RefreshState state = layout.y0;
            if (state == RefreshState.None && layout.z0 == RefreshState.Refreshing) {
                layout.z0 = RefreshState.None;
            }
            else if (layout.K0 != null
                    && state.isHeader && (state.isDragging || state == RefreshState.RefreshReleased)) {
                ValueAnimator anim = layout.K0;
                layout.K0 = null;
                anim.cancel();
                layout.x0.d(RefreshState.None);
            }
            else if (state == RefreshState.Refreshing && layout.s0 != null && layout.u0 != null) {
                // 延时后再次执行，进入回弹阶段
                attempts += 1;
                layout.w0.postDelayed(this, delay);
                // 状态预变更为 RefreshFinish
                layout.q(RefreshState.RefreshFinish);
                if (finishFlag == Boolean.FALSE) {
                    layout.t(false);
                }
            }
            // The Refreshing case above does not return, so TRUE reaches t(true) after the repost
            // as well.
            if (finishFlag == Boolean.TRUE) {
                layout.t(true);
            }
        }
        else {
            // Integer.MAX_VALUE from s0.b skips the whole second pass, leaving c and the state as
            // they are.
            int duration = layout.s0.b(layout, fromRefresh);
            if (duration < Integer.MAX_VALUE) {
                if (layout.o || layout.e0) {
                    long time = System.currentTimeMillis();
                    if (layout.o) {
                        layout.j = layout.l;
                        layout.e = 0;
                        layout.o = false;
                        // The DOWN sits b * 2 above the MOVE, both offset by c, so the synthetic
                        // pair reads as a downward drag.
                        MotionEvent event = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, layout.k, layout.j + layout.c - layout.b * 2, 0);
                        SmartRefreshLayout.b(layout, event);
                        event = MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, layout.k, layout.j + layout.c, 0);
                        SmartRefreshLayout.c(layout, event);
                    }
                    if (layout.e0) {
                        layout.d0 = 0;
                        MotionEvent event = MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, layout.k, layout.l, 0);
                        SmartRefreshLayout.d(layout, event);
                        layout.e0 = false;
                        layout.e = 0;
                    }
                }
                
                // Positive c requests an animator toward 0 from h and, when O is set, attaches
                // u0.e(c) as its update listener; negative c calls h without a listener; zero
                // skips h and passes 0 and None to x0.b and x0.d.
                if (layout.c > 0) {
                    ValueAnimator animator = layout.h(0, duration, layout.z, layout.g);
                    ContentScrollListener listener = null;
                    if (layout.O) {
                        listener = layout.u0.e(layout.c);
                    }
                    if (animator != null && listener != null) {
                        animator.addUpdateListener(listener);
                    }
                }
                else if (layout.c < 0) {
                    layout.h(0, duration, layout.z, layout.g);
                }
                else {
                    layout.x0.b(0, false);
                    layout.x0.d(RefreshState.None);
                }
            }
        }
    }
}
