/*
 * On every layout change of the watched view, passes the RecyclerView's visible horizontal share
 * to the indicator as extent divided by total scroll range.
 */
package com.torveria.duapp.modules.mall_seller.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerIndicatorLayoutListener implements View.OnLayoutChangeListener {
    public final RecyclerHIndicator indicator;
    public final RecyclerView recyclerView;

    public RecyclerIndicatorLayoutListener(RecyclerView recyclerView, RecyclerHIndicator recyclerHIndicator) {
        this.recyclerView = recyclerView;
        indicator = recyclerHIndicator;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int classInit = RecyclerHIndicator.CLASS_INIT;
        RecyclerView recyclerView = this.recyclerView;
        int scrollRange = recyclerView.computeHorizontalScrollRange();
        int scrollExtent = recyclerView.computeHorizontalScrollExtent();
        // An extent of 360 over a range of 1080 gives 0.333; a range of 0 makes the float division
        // give NaN or Infinity, and that value is passed on as is.
        indicator.setRatio((scrollExtent * 1.0f) / scrollRange);
    }
}
