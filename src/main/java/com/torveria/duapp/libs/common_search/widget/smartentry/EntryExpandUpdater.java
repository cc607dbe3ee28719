/*
 * Per-frame updater that moves the entry view from its starting size and offset toward a 44 dp
 * square with no offset, while the icon grows back to full scale. Width and height go into the
 * same layout params, and one layout is requested per frame after both are set.
 */
package com.torveria.duapp.libs.common_search.widget.smartentry;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import app.display.ScreenUtils;

public final class EntryExpandUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final SearchResultSmartEntryView entryView;
    public final float startWidth;
    public final float startHeight;
    public final float startTranslationX;

    public EntryExpandUpdater(SearchResultSmartEntryView entryView, float startWidth, float startHeight, float startTranslationX) {
        this.entryView = entryView;
        this.startWidth = startWidth;
        this.startHeight = startHeight;
        this.startTranslationX = startTranslationX;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float animatedFraction = valueAnimator.getAnimatedFraction();
        SearchResultSmartEntryView searchResultSmartEntryView = this.entryView;
        ViewGroup.LayoutParams layoutParams = searchResultSmartEntryView.getLayoutParams();
        float sizeDp = 44;
        float targetWidth = ScreenUtils.dpToPx(sizeDp);
        // Fraction 0 keeps startWidth and fraction 1 reaches 44 dp. With startWidth 300 and 44 dp
        // as 132 px, fraction 0.25 gives (132 - 300) * 0.25 + 300 = 258.
        layoutParams.width = (int) ((targetWidth - this.startWidth) * animatedFraction + this.startWidth);
        ViewGroup.LayoutParams layoutParams2 = searchResultSmartEntryView.getLayoutParams();
        float targetHeight = ScreenUtils.dpToPx(sizeDp);
        layoutParams2.height = (int) ((targetHeight - this.startHeight) * animatedFraction + this.startHeight);
        searchResultSmartEntryView.requestLayout();
        float f4 = this.startTranslationX;
        // The offset runs from startTranslationX down to 0, so a start of 60 is 30 at fraction
        // 0.5.
        searchResultSmartEntryView.setTranslationX((0.0f - f4) * animatedFraction + f4);
        // The icon scale rises from 0.8 to 1.0, the reverse of the collapse updater's range.
        float f5 = 0.19999999f * animatedFraction + 0.8f;
        View iv_entry = searchResultSmartEntryView.iconView;
        iv_entry.setScaleX(f5);
        iv_entry.setScaleY(f5);
    }
}
