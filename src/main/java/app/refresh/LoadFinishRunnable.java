/*
 * Finishes a SmartRefreshLayout footer load in two passes of the same Runnable. The first run,
 * with attempts at 0, either resets z0 or cancels a running footer animator K0 at once, or moves a
 * Loading layout to LoadFinish and reposts itself after delay. The second run asks t0.b for a
 * duration, replays any touch gesture still in progress with synthetic MotionEvents, and posts a
 * ScrollBackRunnable that picks the final animator and leaves LoadFinish for None.
 */
package app.refresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import content.ContentScrollListener;

public final class LoadFinishRunnable implements Runnable {
    
    public final SmartRefreshLayout layout;
    public final int delay;
    public final boolean noMoreData;
    public final boolean animate;
    
    /**
     * 0 selects the first pass; the repost increments it so the next run takes the scroll-back
     * pass.
     */
    public int attempts;
    
    public LoadFinishRunnable(SmartRefreshLayout layout, int delayed, boolean finish) {
        this.layout = layout;
        this.delay = delayed;
        this.noMoreData = finish;
        this.animate = true;
    }
    
    @Override
    public void run() {
        if (attempts == 0) {
            RefreshState state = layout.y0;
            if (state == RefreshState.None && layout.z0 == RefreshState.Loading) {
                layout.z0 = RefreshState.None;
            }
            else if (layout.K0 != null
                    && (state.isDragging || state == RefreshState.LoadReleased)
                    && state.isFooter) {
                // K0 is nulled before cancel(), so end listeners that check K0 for null, like the
                // one in RefreshAnimRunnable, skip their work for this cancel.
                ValueAnimator anim = layout.K0;
                layout.K0 = null;
                anim.cancel();
                layout.x0.d(RefreshState.None);
            }
            else if (state == RefreshState.Loading && layout.t0 != null && layout.u0 != null) {
                // 延时后再次执行，进入回弹阶段
                attempts += 1;
                layout.w0.postDelayed(this, delay);
                // 状态预变更为 LoadFinish
                layout.q(RefreshState.LoadFinish);
                return;
            }
            // Reached for the first two cases and when no case matches; the Loading case returned
            // above and calls t(true) only after its scroll-back.
            if (noMoreData) {
                layout.t(true);
            }
        }
        else {
            int duration = layout.t0.b(layout, animate);
            if (duration < Integer.MAX_VALUE) {
                // Example: keepFooter true with c = -300 and k0 = 200 gives delta = -300 -
                // max(-300, -200) = -100; with c = -150, delta is 0. Without keepFooter delta is
                // all of c.
                boolean keepFooter = noMoreData && layout.H && layout.c < 0 && layout.u0.a();
                int delta = layout.c - (keepFooter ? Math.max(layout.c, -layout.k0) : 0);
                if (layout.o || layout.e0) {
                    long time = System.currentTimeMillis();
                    if (layout.o) {
                        layout.j = layout.l;
                        layout.e = layout.c - delta;
                        layout.o = false;
                        int pushUpPixels = layout.G ? delta : 0;
                        // The DOWN lands b * 2 pixels below the MOVE, so the pair reads as an
                        // upward drag, and pushUpPixels shifts both by delta when G is set.
                        MotionEvent event = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, layout.k, layout.j + pushUpPixels + layout.b * 2, 0);
                        SmartRefreshLayout.e(layout, event);
                        event = MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, layout.k, layout.j + pushUpPixels, 0);
                        SmartRefreshLayout.f(layout, event);
                    }
                    if (layout.e0) {
                        layout.d0 = 0;
                        MotionEvent event = MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, layout.k, layout.l, 0);
                        SmartRefreshLayout.g(layout, event);
                        layout.e0 = false;
                        layout.e = 0;
                    }
                }
                // When c < 0 the scroll-back waits duration ms; otherwise it runs at once.
                layout.w0.postDelayed(new ScrollBackRunnable(delta), layout.c < 0 ? duration : 0);
            }
        }
    }
    
    class ScrollBackRunnable implements Runnable {
        
        private final int offset;
        
        ScrollBackRunnable(int delta) {
            this.offset = delta;
        }
        
        @Override
        public void run() {
            /*回弹*/
            final ContentScrollListener listener;
            // A negative offset with N set asks u0.e for a listener and feeds it one update from a
            // zero-valued, unstarted animator.
            if (layout.N && offset < 0) {
                listener = layout.u0.e(layout.c);
            }
            else {
                listener = null;
            }
            if (listener != null) {
                ValueAnimator tmpAnimator = ValueAnimator.ofInt(0, 0);
                listener.onAnimationUpdate(tmpAnimator);
            }
            
            ScrollBackListener animListener = new ScrollBackListener();
            
            Animator anim2 = null;
            // Four outcomes: c > 0 takes an animator from x0.a(0); a listener or c == 0 cancels K0
            // and passes 0 and None straight to x0; with noMoreData and H, x0.a targets -k0 only
            // if c is below it, else the state becomes None; otherwise x0.a(0).
            if (layout.c > 0) {
                anim2 = layout.x0.a(0);
            }
            else if (listener != null || layout.c == 0) {
                if (layout.K0 != null) {
                    layout.K0.cancel();
                    layout.K0 = null;
                }
                layout.x0.b(0, false);
                layout.x0.d(RefreshState.None);
            }
            else if (noMoreData && layout.H) {
                int footerHeight = -layout.k0;
                if (layout.c < footerHeight) {
                    anim2 = layout.x0.a(footerHeight);
                }
                else {
                    layout.q(RefreshState.None);
                }
            }
            else {
                anim2 = layout.x0.a(0);
            }
            
            if (anim2 != null) {
                anim2.addListener(animListener);
            }
            else {
                // With no animator the end handling runs at once, so both paths share the same end
                // handling.
                animListener.onAnimationEnd(null);
            }
        }
    
    
        class ScrollBackListener extends AnimatorListenerAdapter {
            @Override
            public void onAnimationEnd(Animator animation) {
                LoadFinishRunnable runnable = LoadFinishRunnable.this;
                runnable.layout.G0 = false;
                if (runnable.noMoreData) {
                    runnable.layout.t(true);
                }
                // Only a state still at LoadFinish is reset, so a state that changed meanwhile is
                // left alone.
                if (runnable.layout.y0 == RefreshState.LoadFinish) {
                    runnable.layout.q(RefreshState.None);
                }
            }
        }
    }
}
