/*
 * Scrolls a RecyclerView toward a target adapter position, one frame at a time. The constructor
 * builds a HawkRecyclerScroller runnable that holds weak references to the list and its component
 * instance. Each run locates the target, scrolls by a bounded step and reposts itself until one of
 * these happens: the target's leading edge sits at the padding start plus scrollOffset, a list end
 * is reached, or scrolling is cleared. A touch seen by ScrollInterruptListener clears scrolling,
 * and the next run then calls stop.
 */
package com.torveria.duapp.hawk.render.view.recycle;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torveria.duapp.hawk.render.components.HWRecyclerViewComponentInstance;

import action.AppLogBridge;

import java.lang.ref.WeakReference;

public final class RecyclerAutoScroller {
    public final RecyclerView recyclerView;
    public final HawkRecyclerScroller scroller;
    /**
     * This is the pixel cap on one step toward a visible target, and the per-item step toward an
     * offscreen one. It is static, so every new RecyclerAutoScroller resets it for all scrollers
     * to densityDpi / 4; for example, 480 dpi gives 120.
     */
    public static int maxScrollStep = 80;

    public RecyclerAutoScroller(Context context, HawkRecyclerView recyclerView, HWRecyclerViewComponentInstance instance) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int dpi = displayMetrics.densityDpi;
        maxScrollStep = dpi / 4;
        this.recyclerView = recyclerView;
        // The scroller starts vertical, idle and with no target; run stops at once unless
        // scrolling has been set to true.
        HawkRecyclerScroller scroller = new HawkRecyclerScroller();
        scroller.vertical = true;
        scroller.touchInterceptor = new HawkRecyclerScroller.ScrollInterruptListener(scroller);
        scroller.recyclerViewRef = new WeakReference<RecyclerView>(recyclerView);
        scroller.instanceRef = new WeakReference<>(instance);
        scroller.targetView = null;
        scroller.scrolling = false;
        this.scroller = scroller;
    }

    public static final class HawkRecyclerScroller implements Runnable {
        public boolean vertical;
        /**
         * If either reference has been cleared, run treats the missing list as a reason to stop,
         * and stop skips the missing object.
         */
        public WeakReference<RecyclerView> recyclerViewRef;
        public WeakReference<HWRecyclerViewComponentInstance> instanceRef;
        public HawkRecyclerCellView targetView;
        /**
         * Each run clamps this into the range 0..itemCount-1.
         */
        public int targetPosition;
        /**
         * The pixel gap left between the list's leading padding and the target's decorated leading
         * edge when scrolling ends.
         */
        public int scrollOffset;
        public ScrollInterruptListener touchInterceptor;
        public boolean scrolling;
        public int firstVisiblePosition;
        public int lastVisiblePosition;

        /**
         * Returns false so the touch reaches the list normally, while clearing scrolling makes the
         * next frame stop.
         */
        public static final class ScrollInterruptListener extends RecyclerView.SimpleOnItemTouchListener {
            public final HawkRecyclerScroller scroller;

            public ScrollInterruptListener(HawkRecyclerScroller scroller) {
                super();
                this.scroller = scroller;
            }

            @Override
            public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                this.scroller.scrolling = false;
                return false;
            }
        }

        /**
         * Logs the stop, clears scrolling, detaches the touch listener and asks the component
         * instance to schedule an update.
         */
        public void stop() {
            AppLogBridge.logInfo("HawkRecyclerScroller", "ListScroller stop");
            RecyclerView recyclerView = this.recyclerViewRef.get();
            HWRecyclerViewComponentInstance instance = this.instanceRef.get();
            this.scrolling = false;
            if (recyclerView != null) {
                recyclerView.removeOnItemTouchListener(this.touchInterceptor);
            }
            if (instance!=null){
                instance.scheduleUpdate();
            }
        }

        @Override
        public void run() {
            RecyclerView recyclerView = this.recyclerViewRef.get();
            // A collected list, a missing layout manager or a list with no children ends the
            // scroll through stop.
            if (recyclerView != null
                    && recyclerView.getLayoutManager() != null && recyclerView.getChildCount() != 0) {
                boolean sholdContinue = true;
                if (!this.scrolling) {
                    this.stop();
                    return;
                }
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // For example, targetPosition 50 with 20 items becomes 19; with 0 items it becomes
                // -1 and then 0.
                this.targetPosition = Math.min(this.targetPosition, layoutManager.getItemCount() - 1);
                this.targetPosition = Math.max(this.targetPosition, 0);
                layoutManager = recyclerView.getLayoutManager();
                int count = recyclerView.getChildCount();
                this.firstVisiblePosition = layoutManager.getItemCount();
                this.lastVisiblePosition = 0;
                this.targetView = null;
                // Scans the attached children for the target while tracking the smallest and
                // largest layout positions seen. Every child is cast to HawkRecyclerCellView. The
                // loop breaks on a match, and the bounds are used only when no match is found.
                for (int k = 0; k < count; k++) {
                    HawkRecyclerCellView view = (HawkRecyclerCellView) recyclerView.getChildAt(k);
                    RecyclerView.LayoutParams layoutParams =
                            (RecyclerView.LayoutParams) view.getLayoutParams();
                    int position = layoutParams.getViewLayoutPosition();
                    this.lastVisiblePosition = Math.max(position, this.lastVisiblePosition);
                    this.firstVisiblePosition = Math.min(position, this.firstVisiblePosition);
                    if (position == this.targetPosition) {
                        this.targetView = view;
                        break;
                    }
                }
                int delta;
                if (this.targetView == null) {
                    // For an offscreen target, the direction is -1 when the target lies before the
                    // first visible position and +1 otherwise. distance counts the items beyond
                    // the visible range.
                    int moveStep = this.firstVisiblePosition > this.targetPosition ? -1 : 1;
                    int visibleCount = this.lastVisiblePosition - this.firstVisiblePosition + 1;
                    int distance = moveStep == -1 ? this.firstVisiblePosition - this.targetPosition : this.targetPosition - this.lastVisiblePosition;
                    int visibleSize = this.vertical ? recyclerView.getHeight() : recyclerView.getWidth();
                    // Estimates the pixel distance from the average visible item size. For
                    // example, first 10, last 15, target 200 and a 1200 px list give visibleCount
                    // 6, distance 185 and maxDelta 37000.
                    int maxDelta = distance * visibleSize / visibleCount;
                    // A jump needs more than 30 items and more than ten viewports of estimated
                    // distance; the example meets both, since 37000 > 12000.
                    if (distance > 30 && maxDelta > visibleSize * 10) {
                        // Far away from the target: jump halfway there and continue on the next frame.
                        int scrollPosition = this.firstVisiblePosition > this.targetPosition ? (this.firstVisiblePosition - this.targetPosition) / 2 + this.targetPosition : (this.lastVisiblePosition - this.targetPosition) / 2 + this.targetPosition;
                        // In the example this is (15 - 200) / 2 + 200 = -92 + 200 = 108, because
                        // integer division truncates toward zero. The frame ends without scrollBy,
                        // and the next run measures again.
                        recyclerView.scrollToPosition(scrollPosition);
                        recyclerView.post(this);
                        return;
                    } else {
                        // For a nearby offscreen target, the step is maxScrollStep per remaining
                        // item, capped at one viewport; distance 3 with a step of 120 gives 360
                        // px, negated when moving backward.
                        delta = Math.min(visibleSize, distance * maxScrollStep);
                        delta *= moveStep;
                    }
                } else {
                    layoutManager = recyclerView.getLayoutManager();
                    int targetPos = this.vertical ? layoutManager.getDecoratedTop(this.targetView) : layoutManager.getDecoratedLeft(this.targetView);
                    if (this.vertical) {
                        layoutManager.getDecoratedMeasuredHeight(this.targetView);
                    } else {
                        layoutManager.getDecoratedMeasuredWidth(this.targetView);
                    }
                    if (this.vertical) {
                        layoutManager.getHeight();
                    } else {
                        layoutManager.getWidth();
                    }
                    int start = this.vertical ? layoutManager.getPaddingTop() : layoutManager.getPaddingLeft();
                    if (this.vertical) {
                        layoutManager.getPaddingBottom();
                    } else {
                        layoutManager.getPaddingRight();
                    }

                    // A delta of 0 means the target is already aligned, so the run stops.
                    delta = targetPos - (start + this.scrollOffset);
                    if (delta == 0) {
                        sholdContinue = false;
                    } else {
                        boolean forward = delta > 0;
                        // Each frame covers a third of the remaining gap, at least 1 px and at
                        // most maxScrollStep, so the motion slows near the end. A gap of 300 gives
                        // 100, and a gap of 2 gives 1.
                        delta = Math.min(Math.max(Math.abs(delta) / 3, 1), maxScrollStep);
                        if (!forward) {
                            delta = -delta;
                        }

                        // A forward 1 px step toward a target of zero height (or zero width when
                        // horizontal) stops instead of scrolling.
                        if (-delta == 1 || delta == 1) {
                            int toScrollPxOrigin = this.vertical ? this.targetView.getHeight() : this.targetView.getWidth();
                            if (toScrollPxOrigin == 0 && delta == 1) {
                                this.stop();
                                return;
                            }
                        }
                    }
                }

                boolean vertical = this.vertical;
                if (delta != 0) {
                    int dir = 0;
                    if (delta > 0) {
                        dir = 1;
                    } else {
                        dir = -1;
                    }

                    layoutManager = recyclerView.getLayoutManager();
                    count = recyclerView.getChildCount();
                    // Each flag is true when that end of the adapter has a view holder laid out.
                    boolean firstVisible = recyclerView.findViewHolderForLayoutPosition(0) != null;
                    boolean lastVisible = recyclerView.findViewHolderForLayoutPosition(layoutManager.getItemCount() - 1) != null;
                    // Scrolls directly unless it is moving backward with the first item present or
                    // moving forward with the last item present.
                    if ((!firstVisible || -1 != dir) && (!lastVisible || 1 != dir)) {
                        if (this.vertical) {
                            recyclerView.scrollBy(0, delta);
                        } else {
                            recyclerView.scrollBy(delta, 0);
                        }
                    } else {
                        // At a list end, the union of the children's decorated extents is compared
                        // with the padded bounds. Moving backward with the first child's top
                        // already at or below the top padding leaves no room, so the run stops
                        // instead of scrolling.
                        int top = Integer.MAX_VALUE;
                        int bot = Integer.MIN_VALUE;
                        for (int i = 0; i < count; i++) {
                            View child = recyclerView.getChildAt(i);
                            top = vertical ? Math.min(layoutManager.getDecoratedTop(child), top) : Math.min(layoutManager.getDecoratedLeft(child), top);
                            bot = vertical ? Math.max(layoutManager.getDecoratedBottom(child), bot) : Math.max(layoutManager.getDecoratedRight(child), bot);
                        }

                        int listTop = vertical ? layoutManager.getPaddingTop() : layoutManager.getPaddingLeft();
                        int listBot = vertical ? layoutManager.getHeight() - layoutManager.getPaddingBottom() : layoutManager.getWidth() - layoutManager.getPaddingRight();
                        if ((!firstVisible || -1 != dir) && (!lastVisible || 1 != dir) ? false : (firstVisible && -1 == dir ? top >= listTop : lastVisible && 1 == dir && bot <= listBot)) {
                            sholdContinue = false;
                        } else {
                            if (vertical) {
                                recyclerView.scrollBy(0, delta);
                            } else {
                                recyclerView.scrollBy(delta, 0);
                            }
                        }
                    }
                } else {
                    sholdContinue = false;
                }

                // Continuing reposts this runnable for the next frame; otherwise the run ends in
                // stop.
                if (sholdContinue) {
                    recyclerView.post(this);
                } else {
                    this.stop();
                }
            } else {
                this.stop();
            }
        }
    }

}
