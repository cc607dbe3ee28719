/*
 * A scroll view component. Each @HawkProp method maps a numeric prop id onto a HawkScrollView
 * setting. onEvent handles command 0, scroll to x and y, and command 1, scroll to the end of the
 * content. createView builds the view with its vertical scrollbar hidden. Overflow changes are
 * also forwarded to the background manager, which onRecycle sets back to 3.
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
import com.torveria.duapp.hawk.render.view.scroll.HawkScrollView;
import com.torveria.duapp.hawk.runtime.HawkRuntimeContext;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class ScrollViewComponent extends ViewGroupComponent2 {
    public ScrollViewComponent(HawkRuntimeContext runtime) {
        super(runtime);
    }

    @HawkProp(name = 231)
    public final void setBouncesVertical(@NotNull HawkScrollView $this$setBouncesVertical, boolean value) {
        // 0 is View.OVER_SCROLL_ALWAYS and 2 is OVER_SCROLL_NEVER, so true shows edge effects even
        // when the content fits.
        $this$setBouncesVertical.setOverScrollMode(value ? 0 : 2);
    }

    @HawkProp(name = 232)
    public final void setBounces(@NotNull HawkScrollView $this$setBounces, boolean value) {
        // 1 is OVER_SCROLL_IF_CONTENT_SCROLLS. Props 231 and 232 write the same over-scroll mode,
        // so whichever arrives last wins.
        $this$setBounces.setOverScrollMode(value ? 1 : 2);
    }

    @HawkProp(name = 244)
    public final void setScrollEnable(@NotNull HawkScrollView $this$setScrollEnable, boolean value) {
        $this$setScrollEnable.setScrollEnabled(value);
    }

    @HawkProp(name = 250)
    public final void setScrollEventThrottle(@NotNull HawkScrollView $this$setScrollEventThrottle, int value) {
        // The throttle value goes to the view unchanged; its unit and use are defined by
        // HawkScrollView.
        $this$setScrollEventThrottle.setScrollEventThrottle(value);
    }

    @HawkProp(name = 245)
    public final void setPageEnable(@NotNull HawkScrollView $this$setPageEnable, boolean value) {
        $this$setPageEnable.setPagingEnabled(value);
    }

    @HawkProp(name = 249)
    public final void setShowVerticalScrollIndicator(@NotNull HawkScrollView $this$setShowVerticalScrollIndicator, boolean value) {
        $this$setShowVerticalScrollIndicator.setVerticalScrollBarEnabled(value);
    }

    @HawkProp(name = 262)
    public final void setSnapToInterval(@NotNull HawkScrollView $this$setSnapToInterval, int value) {
        // Screen metrics must be set before this prop arrives; otherwise an IllegalStateException
        // stops the update.
        DisplayMetrics metrics = DisplayMetricsHolder.screenMetrics;
        if (metrics == null) {
            String message = "DisplayMetricsHolder must be initialized with initDisplayMetricsIfNotInitialized or initDisplayMetrics";
            throw new IllegalStateException(message.toString());
        } else {
            // Converts density-independent units to pixels by truncation, so 50 at density 2.75
            // gives 137.
            $this$setSnapToInterval.setSnapInterval((int) ((float) value * metrics.density));
        }
    }

    @HawkProp(name = 265)
    public final void setSnapToOffsets(@NotNull HawkScrollView $this$setSnapToOffsets, @NotNull String value) {
    }

    @HawkProp(name = 238)
    public final void setDecelerationRate(@NotNull HawkScrollView $this$setDecelerationRate, float value) {
        // The float rate is passed through without scaling, unlike the snap interval.
        $this$setDecelerationRate.setDecelerationRate(value);
    }

    @HawkProp(name = 266)
    public final void setSnapToStart(@NotNull HawkScrollView $this$setSnapToStart, boolean value) {
        $this$setSnapToStart.setSnapToStart(value);
    }

    @HawkProp(name = 267)
    public final void setSnapToEnd(@NotNull HawkScrollView $this$setSnapToEnd, boolean value) {
        $this$setSnapToEnd.setSnapToEnd(value);
    }

    @HawkProp(name = 263)
    public final void setSnapToAlignment(@NotNull HawkScrollView $this$setSnapToAlignment, int value) {
        // The alignment code is forwarded as an int, with no validation here.
        $this$setSnapToAlignment.setSnapToAlignment(value);
    }

    @HawkProp(name = 264)
    public final void setDisableIntervalMomentum(@NotNull HawkScrollView $this$setDisableIntervalMomentum, boolean value) {
        $this$setDisableIntervalMomentum.setDisableIntervalMomentum(value);
    }

    @HawkProp(name = 270)
    public final void setIsInvertedVirtualizedList(@NotNull HawkScrollView $this$setIsInvertedVirtualizedList, boolean value) {
        // 1 is View.SCROLLBAR_POSITION_LEFT and 0 is SCROLLBAR_POSITION_DEFAULT, so an inverted
        // list draws its scrollbar on the left.
        if (value) {
            $this$setIsInvertedVirtualizedList.setVerticalScrollbarPosition(1);
        } else {
            $this$setIsInvertedVirtualizedList.setVerticalScrollbarPosition(0);
        }
    }

    @HawkProp(name = 37)
    public final void setOverflow(@NotNull HawkScrollView $this$setOverflow, int value) {
        // The value goes to both the view and, when present, the background manager, so the two
        // hold the same overflow until onRecycle resets the manager.
        $this$setOverflow.setOverflow(value);
        HWViewBackgroundManager manager = backgroundManager;
        if (manager != null) {
            manager.setOverflow(value);
        }

    }

    @HawkProp(name = 77)
    public final void setPointerEvents(@NotNull HawkScrollView $this$setPointerEvents, @NotNull String value) {
        $this$setPointerEvents.setPointerEvents(PointerEvents.Companion.parse(value));
    }

    @HawkProp(name = 271)
    public final void setRemoveClippedSubviews(@NotNull HawkScrollView $this$setRemoveClippedSubviews, boolean value) {
        // Forwarded to the view; whether children are actually detached depends on HawkScrollView.
        $this$setRemoveClippedSubviews.setRemoveClippedSubviews(value);
    }

    @Override
    public final void onEvent(int commandId, @NotNull JSONObject value) {
        switch (commandId) {
            case 0:
                int x = value.optInt("x");
                int y = value.optInt("y");
                boolean animated = value.optBoolean("animated");
                // A null view means the command is dropped silently.
                HawkScrollView $this$scrollTo = (HawkScrollView) view;
                if ($this$scrollTo != null) {
                    if (animated) {
                        $this$scrollTo.animateScrollTo(x, y);
                    } else {
                        $this$scrollTo.scrollTo(x, y);
                    }
                }
                break;
            case 1:
                boolean animated2 = value.optBoolean("animated");

                View child;
                HawkScrollView $this$contentSize$iv;
                // Returns early when there is no view or the view has no first child, so the code
                // after the block can use both.
                label37:
                {
                    $this$contentSize$iv = (HawkScrollView) view;
                    if ($this$contentSize$iv != null) {
                        child = $this$contentSize$iv.getChildAt(0);
                        if (child == null) {
                            return;
                        }
                        break label37;
                    }
                    return;
                }

                // Scroll to the end of the content.
                int contentSize = child.getHeight();
                // The target is the child's height plus bottom padding; a 2000 px child with 16 px
                // padding gives 2016. scrollX is kept, so only the vertical position moves.
                int targetY = $this$contentSize$iv.getPaddingBottom() + contentSize;
                OverScroller directTarget$iv = $this$contentSize$iv.scroller;
                // A running fling or animation is stopped first, so it cannot keep moving the
                // position after this scroll starts.
                if (!directTarget$iv.isFinished()) {
                    directTarget$iv.abortAnimation();
                }

                if (animated2) {
                    $this$contentSize$iv.animateScrollTo($this$contentSize$iv.getScrollX(), targetY);
                } else {
                    $this$contentSize$iv.scrollTo($this$contentSize$iv.getScrollX(), targetY);
                }
                break;
        }

    }

    @Override
    public final void onRecycle() {
        // Puts the background manager back to overflow 3, so a recycled view does not carry the
        // last prop value.
        HWViewBackgroundManager manager = backgroundManager;
        if (manager != null) {
            manager.setOverflow(3);
        }

    }

    @Override
    @NotNull
    public final EventEmitterWrapper createEventEmitter(long viewId) {
        // Scroll views get a plain BaseEventEmitter bound to the view id.
        return new BaseEventEmitter(viewId);
    }

    @Override
    public final long getViewId() {
        // Fixed type id for this component; each other component shown returns its own constant.
        return 1237664L;
    }

    @Override
    @NotNull
    public final View createView(@NotNull HawkRuntimeContext runtime) {
        HawkScrollView scrollView = new HawkScrollView(runtime, 0);
        // The scrollbar is hidden through the prop 249 setter, so a later value of that prop can
        // show it again.
        setShowVerticalScrollIndicator(scrollView, false);
        return scrollView;
    }
}
