/*
 * Per-frame updater that interpolates the entry view's width, horizontal offset and icon scale
 * from the animator's fraction. It writes the width into the layout params and requests a layout
 * each frame so the new width takes effect.
 */
package com.torveria.duapp.libs.common_search.widget.smartentry;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import app.display.ScreenUtils;

public final class EntryCollapseUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final SearchResultSmartEntryView entryView;
    public final int startWidth;
    public final float translationX;

    public EntryCollapseUpdater(SearchResultSmartEntryView entryView, int startWidth, float translationX) {
        this.entryView = entryView;
        this.startWidth = startWidth;
        this.translationX = translationX;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float animatedFraction = valueAnimator.getAnimatedFraction();
        SearchResultSmartEntryView searchResultSmartEntryView = this.entryView;
        ViewGroup.LayoutParams lp = searchResultSmartEntryView.getLayoutParams();
        float dpToPx = ScreenUtils.dpToPx(44);
        // Fraction 0 gives a 44 dp width and fraction 1 gives startWidth. If 44 dp is 132 px and
        // startWidth is 300, fraction 0.5 gives (300 - 132) * 0.5 + 132 = 216.
        lp.width = (int) ((this.startWidth - dpToPx) * animatedFraction + dpToPx);
        searchResultSmartEntryView.requestLayout();
        searchResultSmartEntryView.setTranslationX((this.translationX - 0.0f) * animatedFraction + 0.0f);
        // The icon scale falls from 1.0 at fraction 0 to 0.8 at fraction 1, so fraction 0.5 gives
        // 0.9.
        float f4 = -0.19999999f * animatedFraction + 1.0f;
        View iv_entry = searchResultSmartEntryView.iconView;
        iv_entry.setScaleX(f4);
        iv_entry.setScaleY(f4);
    }
}
