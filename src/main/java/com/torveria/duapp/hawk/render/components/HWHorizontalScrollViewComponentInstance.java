/*
 * Binds a horizontally scrolling view to the renderer. It creates the view and a plain event
 * emitter, maps numbered props to setters on that view, and handles two scroll commands sent
 * through onEvent. Overflow goes both to the view and to the background manager when one exists,
 * and recycling resets only the background manager's overflow. Snap intervals are converted to
 * pixels with display metrics that must already be loaded.
 */
package com.torveria.duapp.hawk.render.components;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.OverScroller;

import com.torveria.duapp.hawk.annotations.HawkProp;
import com.torveria.duapp.hawk.event.BaseEventEmitter;
import com.torveria.duapp.hawk.event.EventEmitterWrapper;
import com.torveria.duapp.hawk.render.DisplayMetricsHolder;
import com.torveria.duapp.hawk.render.PointerEvents;
import com.torveria.duapp.hawk.render.view.HWViewBackgroundManager;
import com.torveria.duapp.hawk.render.view.scroll.HawkHorizontalScrollView;
import com.torveria.duapp.hawk.runtime.HawkRuntimeContext;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class HWHorizontalScrollViewComponentInstance extends ViewGroupComponent2 {
    @Override
    public final long getViewId() {
        return 6918052L;
    }

    public HWHorizontalScrollViewComponentInstance(HawkRuntimeContext runtimeContext) {
        super(runtimeContext);
    }

    @Override
    public final EventEmitterWrapper createEventEmitter(long j) {
        return new BaseEventEmitter(j);
    }

    @Override
    public final View createView(HawkRuntimeContext hawkRuntimeContext) {
        return new HawkHorizontalScrollView(hawkRuntimeContext, 0);
    }

    @HawkProp(name = 77)
    public final void setPointerEvents(@NotNull HawkHorizontalScrollView view, @NotNull String str) {
        // The prop string is parsed into a PointerEvents value before it reaches the view.
        view.setPointerEvents(PointerEvents.Companion.parse(str));
    }

    @HawkProp(name = 37)
    public final void setOverflow(@NotNull HawkHorizontalScrollView view, int i) {
        view.setOverflow(i);
        // The background manager may be absent, in which case only the view gets the overflow
        // value.
        HWViewBackgroundManager backgroundManager = this.backgroundManager;
        if (backgroundManager != null) {
            backgroundManager.setOverflow(i);
        }
    }

    @Override
    public final void onRecycle() {
        // Recycling sets the background manager's overflow to 3 but leaves the view's own overflow
        // unchanged.
        HWViewBackgroundManager backgroundManager = this.backgroundManager;
        if (backgroundManager != null) {
            backgroundManager.setOverflow(3);
        }
    }

    @Override
    public final void onEvent(int i, @NotNull JSONObject params) {
        // Command 0 scrolls to the given x and y, command 1 scrolls to the end of the content, and
        // any other command is ignored.
        if (i != 0) {
            if (i == 1) {
                // Scroll to the end of the content
                boolean animated = params.optBoolean("animated");
                HawkHorizontalScrollView horizontalScrollView = (HawkHorizontalScrollView) this.view;
                if (horizontalScrollView != null) {
                    View child = horizontalScrollView.getChildAt(0);
                    // With no content child there is no end to scroll to.
                    if (child == null) {
                        return;
                    }
                    // The end offset is the first child's width plus the right padding, for
                    // example 1200 + 16 = 1216. scrollY is kept, so only the horizontal position
                    // changes.
                    int endX = horizontalScrollView.getPaddingRight() + child.getWidth();
                    OverScroller scroller = horizontalScrollView.scroller;
                    // A running fling is stopped first so it cannot keep moving the view after the
                    // jump.
                    if (!scroller.isFinished()) {
                        scroller.abortAnimation();
                    }
                    if (animated) {
                        horizontalScrollView.animateScrollTo(endX, horizontalScrollView.getScrollY());
                    } else {
                        horizontalScrollView.scrollTo(endX, horizontalScrollView.getScrollY());
                    }
                }
            }

        } else {
            // Missing x or y read as 0, so a bare command scrolls to the origin.
            int offsetX = params.optInt("x");
            int offsetY = params.optInt("y");
            boolean animated = params.optBoolean("animated");

            HawkHorizontalScrollView horizontalScrollView = (HawkHorizontalScrollView) this.view;
            if (horizontalScrollView != null) {
                if (animated) {
                    horizontalScrollView.animateScrollTo(offsetX, offsetY);
                } else {
                    horizontalScrollView.scrollTo(offsetX, offsetY);
                }
            }
        }
    }

    @HawkProp(name = 232)
    public final void setBounces(@NotNull HawkHorizontalScrollView view, boolean bounces) {
        // True maps to OVER_SCROLL_IF_CONTENT_SCROLLS (1) and false to OVER_SCROLL_NEVER (2).
        view.setOverScrollMode(bounces ? 1 : 2);
    }

    @HawkProp(name = 230)
    public final void setBouncesVertical(@NotNull HawkHorizontalScrollView view, boolean bouncesVertical) {
        // Unlike setBounces, true here maps to OVER_SCROLL_ALWAYS (0). Both props write the same
        // over-scroll mode, so whichever is set last wins.
        view.setOverScrollMode(bouncesVertical ? 0 : 2);
    }

    @HawkProp(name = 248)
    public final void setShowHorizontalScrollIndicator(@NotNull HawkHorizontalScrollView view, boolean shouldShow) {
        view.setHorizontalScrollBarEnabled(shouldShow);
    }

    @HawkProp(name = 245)
    public final void setPageEnable(@NotNull HawkHorizontalScrollView view, boolean enabled) {
        view.setPagingEnabled(enabled);
    }

    @HawkProp(name = 250)
    public final void setScrollEventThrottle(@NotNull HawkHorizontalScrollView view, float millis) {
        // The throttle is truncated to whole milliseconds, so 16.7 becomes 16.
        view.setScrollEventThrottle((int) millis);
    }

    @HawkProp(name = 262)
    public final void setSnapToInterval(@NotNull HawkHorizontalScrollView view, float pixels) {
        DisplayMetrics display = DisplayMetricsHolder.screenMetrics;
        // Display metrics must be loaded before this prop arrives, otherwise the setter throws
        // IllegalStateException.
        if (display == null) {
            throw new IllegalStateException("DisplayMetricsHolder must be initialized with initDisplayMetricsIfNotInitialized or initDisplayMetrics"
                    .toString());
        }
        // The interval is scaled by screen density and truncated, so 40 at density 2.75 gives 110
        // pixels.
        view.setSnapInterval((int) (display.density * pixels));
    }

    @HawkProp(name = 263)
    public final void setSnapToAlignment(@NotNull HawkHorizontalScrollView view, int alignment) {
        view.setSnapToAlignment(alignment);
    }

    @HawkProp(name = 265)
    public final void setSnapToOffsets(@NotNull HawkHorizontalScrollView view, @NotNull String str) {
    }

    @HawkProp(name = 266)
    public final void setSnapToStart(@NotNull HawkHorizontalScrollView view, boolean padStart) {
        view.setSnapToStart(padStart);
    }

    @HawkProp(name = 267)
    public final void setSnapToEnd(@NotNull HawkHorizontalScrollView view, boolean padEnd) {
        view.setSnapToEnd(padEnd);
    }

    @HawkProp(name = 264)
    public final void setDisableIntervalMomentum(@NotNull HawkHorizontalScrollView view, boolean disableIntervalMomentum) {
        view.setDisableIntervalMomentum(disableIntervalMomentum);
    }

    @HawkProp(name = 244)
    public final void setScrollEnable(@NotNull HawkHorizontalScrollView view, boolean enable) {
        view.setScrollEnabled(enable);
    }

    @HawkProp(name = 238)
    public final void setDecelerationRate(@NotNull HawkHorizontalScrollView view, float fastDecelerationForIOS) {
        view.setDecelerationRate(fastDecelerationForIOS);
    }

    @HawkProp(name = 270)
    public final void setIsInvertedVirtualizedList(@NotNull HawkHorizontalScrollView view, boolean isInvertedVirtualizedList) {
        // Position 1 is SCROLLBAR_POSITION_LEFT and 0 the default side, so an inverted list moves
        // its vertical scrollbar to the left.
        if (isInvertedVirtualizedList) {
            view.setVerticalScrollbarPosition(1);
        } else {
            view.setVerticalScrollbarPosition(0);
        }
    }

    @HawkProp(name = 271)
    public final void setRemoveClippedSubviews(@NotNull HawkHorizontalScrollView view, boolean enabled) {
        view.setRemoveClippedSubviews(enabled);
    }
}
