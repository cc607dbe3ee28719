/*
 * After each layout pass of the carousel, this listener checks whether the tip view still fits.
 * The available width is the carousel's maxWidth when it lies within the view, otherwise the
 * view's width, minus 16 dp. A visible tip that is wider than that is hidden.
 */
package com.torveria.duapp.modules.du_mall_common.widget.carousel;

import android.view.View;

import app.display.ScreenUtils;

public final class CarouselOverflowListener implements View.OnLayoutChangeListener {
    public final ProductCarouselView carouselView;

    public CarouselOverflowListener(ProductCarouselView productCarouselView) {
        this.carouselView = productCarouselView;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ProductCarouselView productCarouselView = this.carouselView;
        // Nothing is done until isLayoutReady is set and the view has a positive width, so
        // measurements taken before that cannot hide the tip.
        if (productCarouselView.isLayoutReady && productCarouselView.getWidth() > 0) {
            int width = productCarouselView.getWidth();
            int maxWidth = productCarouselView.maxWidth;
            // a max width outside [1, width) falls back to the view's own width
            int availableWidth = (1 > maxWidth || maxWidth >= width ? productCarouselView.getWidth() : maxWidth) - ScreenUtils.dpToPx(16);
            View tipView = productCarouselView.tipView;
            // Visibility 0 is VISIBLE and 8 is GONE. With a width of 400 px and maxWidth 0, a tip
            // is hidden when it is wider than 400 minus 16 dp. The tip is never made visible again
            // here.
            if (tipView.getMeasuredWidth() > availableWidth && tipView.getVisibility() == 0) {
                tipView.setVisibility(8);
            }
        }
    }
}
