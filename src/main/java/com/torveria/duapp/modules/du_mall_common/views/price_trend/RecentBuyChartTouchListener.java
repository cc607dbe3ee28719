/*
 * Adds a long-press gate to the chart's bar/line touch handling: drag highlighting is switched off
 * at every press and switched on only if the finger stays down, within the touch slop, for
 * longPressDelay. Every event is passed on to the base listener after this bookkeeping, and
 * onTouch always reports the event as consumed. Single taps outside the content area's horizontal
 * bounds, with no highlight under them, or on the highlight already shown, are ignored.
 */
package com.torveria.duapp.modules.du_mall_common.views.price_trend;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.torveria.duapp.libs.MPChart.listener.BarLineChartTouchListener;

import app.chart.highlight.DecorationItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Posts longPressRunnable on each press and removes it when the press is lifted, cancelled or
 * dragged beyond touchSlop in any direction.
 */
public final class RecentBuyChartTouchListener extends BarLineChartTouchListener {

    @NotNull
    public final RecentBuyChartView chartView;
    /**
     * Milliseconds between a press and the long-press switch, passed to postDelayed.
     */
    public final long longPressDelay;

    @NotNull
    public final Runnable longPressRunnable;
    /**
     * Press position, kept to measure drag distance on later move events.
     */
    public float downX;
    private float downY;
    public final int touchSlop;

    public RecentBuyChartTouchListener(@NotNull RecentBuyChartView chartView, @Nullable Matrix touchMatrix, long longPressDelay) {
        super(chartView, touchMatrix);
        this.chartView = chartView;
        this.longPressDelay = longPressDelay;
        // A press held for longPressDelay switches drag highlighting on.
        this.longPressRunnable = () -> {
            this.chartView.setDragHighLightLine(true);
            this.chartView.setHighlightPerDragEnabled(true);
        };
        // Platform touch slop in pixels, scaled for this view's display.
        this.touchSlop = ViewConfiguration.get(chartView.getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onSingleTapUp(@NotNull MotionEvent e) {
        DecorationItem decorationItem;
        // The base tap handling runs only for a new highlight whose x lies between the content
        // rect's left and right edges; otherwise false is returned.
        if (e.getX() < this.chartView.getViewPortHandler().getContentRect().left || e.getX() > this.chartView.getViewPortHandler().getContentRect().right || (decorationItem = this.chart.getHighlightByTouchPoint(e.getX(), e.getY())) == null || decorationItem.isSameAs(this.lastHighlighted)) {
            return false;
        }
        return super.onSingleTapUp(e);
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(@Nullable View v, @NotNull MotionEvent event) {
        int action = event.getAction();
        // Action codes follow MotionEvent: 0 down, 1 up, 2 move, 3 cancel.
        if (action == 0) {
            this.downX = event.getX();
            this.downY = event.getY();
            System.currentTimeMillis();
            // Both flags are cleared at each press, so drag highlighting comes back only through
            // the delayed runnable.
            this.chartView.setDragHighLightLine(false);
            this.chartView.setHighlightPerDragEnabled(false);
            this.chartView.postDelayed(this.longPressRunnable, this.longPressDelay);
        } else if (action == 1) {
            // Lifting cancels a pending long press and switches drag highlighting off again.
            this.chartView.removeCallbacks(this.longPressRunnable);
            this.chartView.setDragHighLightLine(false);
            this.chartView.setHighlightPerDragEnabled(false);
        } else if (action == 2) {
            // Moving in any direction beyond the touch slop cancels the pending long press
            if (Math.abs(event.getX() - this.downX) > this.touchSlop || Math.abs(event.getY() - this.downY) > this.touchSlop) {
                this.chartView.removeCallbacks(this.longPressRunnable);
            }
        } else if (action == 3) {
            // A cancelled gesture is cleaned up the same way as a lift.
            this.chartView.removeCallbacks(this.longPressRunnable);
            this.chartView.setDragHighLightLine(false);
            this.chartView.setHighlightPerDragEnabled(false);
        }
        // Called after the flags are set, so the base handler processes this event with them
        // already updated.
        super.onTouch(v, event);
        return true;
    }
}
