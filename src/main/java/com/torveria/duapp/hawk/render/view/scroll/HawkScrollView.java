package com.torveria.duapp.hawk.render.view.scroll;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;
import android.widget.ScrollView;

import androidx.core.view.ViewCompat;

import com.torveria.duapp.hawk.render.CanvasDrawer;
import com.torveria.duapp.hawk.render.HawkComponentHost;
import com.torveria.duapp.hawk.render.PointerEvents;
import com.torveria.duapp.hawk.render.PointerEventsProvider;
import com.torveria.duapp.hawk.render.view.ComponentHost;

import app.event.RenderComponentBase;
import app.hawk.scroll.ScrollSettleRunnable;

/**
 * Hawk's vertical scroll container (the ScrollView component's view). It reports its scrolling to
 * the script (ScrollViewHost), flings with its own scroller, and snaps to pages or to the snap
 * interval once a fling settles.
 */
public class HawkScrollView extends ScrollView
        implements ComponentHost, HawkComponentHost, PointerEventsProvider, ScrollViewHost.ScrollStateProvider {

    public final OverScroller scroller;
    /** Set on every scroll change; the settle check clears it. */
    public boolean scrollMoved;
    /** The pending settle check, null when none runs. */
    public Runnable settleTask;
    /** Whether a settled scroll snaps (paging or a snap interval). */
    public boolean notifySettle;

    private final ScrollViewHost.ScrollState2 scrollState = new ScrollViewHost.ScrollState2();
    private RenderComponentBase<?, ?> componentInstance;
    private CanvasDrawer drawHook;
    private PointerEvents pointerEvents = PointerEvents.AUTO;
    private boolean removeClippedSubviews;
    private boolean scrollEnabled = true;
    private boolean pagingEnabled;
    private int snapInterval;
    private int snapToAlignment;
    private boolean snapToStart = true;
    private boolean snapToEnd = true;
    private boolean disableIntervalMomentum;
    private int overflow;

    public HawkScrollView(Context context, int defStyleAttr) {
        super(context, null, defStyleAttr);
        scroller = new OverScroller(context);
    }

    public void setOverflow(int overflow) {
        this.overflow = overflow;
        invalidate();
    }

    public void setPointerEvents(PointerEvents pointerEvents) {
        this.pointerEvents = pointerEvents;
    }

    @Override
    public PointerEvents getPointerEvents() {
        return pointerEvents;
    }

    public void setRemoveClippedSubviews(boolean removeClippedSubviews) {
        this.removeClippedSubviews = removeClippedSubviews;
    }

    @Override
    public boolean getRemoveClippedSubviews() {
        return removeClippedSubviews;
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    public void setScrollEventThrottle(int millis) {
        scrollState.eventThrottle = millis;
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
        notifySettle = pagingEnabled || snapInterval > 0;
    }

    public void setSnapInterval(int snapInterval) {
        this.snapInterval = snapInterval;
        notifySettle = pagingEnabled || snapInterval > 0;
    }

    public void setSnapToAlignment(int snapToAlignment) {
        this.snapToAlignment = snapToAlignment;
    }

    public void setSnapToStart(boolean snapToStart) {
        this.snapToStart = snapToStart;
    }

    public void setSnapToEnd(boolean snapToEnd) {
        this.snapToEnd = snapToEnd;
    }

    public void setDisableIntervalMomentum(boolean disableIntervalMomentum) {
        this.disableIntervalMomentum = disableIntervalMomentum;
    }

    /** The fraction of speed kept while a fling slows down; the scroller's friction is the rest. */
    public void setDecelerationRate(float decelerationRate) {
        scroller.setFriction(1.0F - decelerationRate);
    }

    public void animateScrollTo(int x, int y) {
        final int startX = getScrollX();
        final int startY = getScrollY();
        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        animator.setDuration(250L);
        animator.addUpdateListener(animation -> {
            float f = animation.getAnimatedFraction();
            scrollTo(startX + Math.round((x - startX) * f), startY + Math.round((y - startY) * f));
        });
        animator.addListener(new ScrollAnimatorListener(this));
        animator.start();
    }

    /** Snaps to the nearest page (or snap interval) once a fling has settled. */
    public void onSettle(int velocity) {
        int interval = snapInterval > 0 ? snapInterval : getHeight();
        View child = getChildAt(0);
        if (interval <= 0 || child == null) {
            return;
        }
        int max = Math.max(0, child.getHeight() - getHeight() + getPaddingTop() + getPaddingBottom());
        int target = Math.round(getScrollY() / (float) interval) * interval;
        if ((!snapToStart && target < interval) || (!snapToEnd && target > max - interval)) {
            return;
        }
        smoothScrollTo(getScrollX(), Math.min(max, Math.max(0, target)));
    }

    @Override
    public void fling(int velocityY) {
        if (!scrollEnabled) {
            return;
        }
        View child = getChildAt(0);
        int max = child == null ? 0 : Math.max(0, child.getHeight() - getHeight() + getPaddingTop() + getPaddingBottom());
        scroller.fling(getScrollX(), getScrollY(), 0, disableIntervalMomentum ? 0 : velocityY, 0, 0, 0, max);
        ViewCompat.postInvalidateOnAnimation(this);
        startSettle();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            super.computeScroll();
        }
    }

    private void startSettle() {
        if (settleTask == null) {
            settleTask = new ScrollSettleRunnable(this);
            ViewCompat.postOnAnimationDelayed(this, settleTask, 20L);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        scrollMoved = true;
        ScrollViewHost.updateScroll(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!scrollEnabled || !PointerEvents.Companion.allowsTouch(pointerEvents)) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && !scroller.isFinished()) {
            scroller.abortAnimation();
        }
        boolean intercept = super.onInterceptTouchEvent(ev);
        if (intercept) {
            ScrollViewHost.sendEvent(this, ScrollViewHost.EVENT_BEGIN_DRAG, 0.0F, 0.0F);
        }
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scrollEnabled || !PointerEvents.Companion.allowsTouch(pointerEvents)) {
            return false;
        }
        boolean handled = super.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startSettle();
        }
        return handled;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (drawHook != null) {
            drawHook.drawUnderlay(canvas);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public ScrollViewHost.ScrollState2 getHawkScrollViewScrollState() {
        return scrollState;
    }

    @Override
    public void setComponentInstance(RenderComponentBase<?, ?> hwViewHost) {
        componentInstance = hwViewHost;
    }

    @Override
    public RenderComponentBase<?, ?> getComponentInstance() {
        return componentInstance;
    }

    @Override
    public void bindDrawHook(CanvasDrawer drawer) {
        drawHook = drawer;
    }

    @Override
    public void getClippingRect(Rect outClippingRect) {
        getDrawingRect(outClippingRect);
    }

    @Override
    public void updateClippingRect() {
        invalidate();
    }
}
