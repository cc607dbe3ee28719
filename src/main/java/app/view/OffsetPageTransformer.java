/*
 * Shifts each ViewPager2 page by offset times its position, along the pager's current orientation.
 */
package app.view;

import android.view.View;

import androidx.viewpager2.widget.SwiperViewPager;
import androidx.viewpager2.widget.ViewPager2;

public final class OffsetPageTransformer implements ViewPager2.PageTransformer {
    public final int offset;
    public final SwiperViewPager pager;

    @Override
    public final void transformPage(View view, float position) {
        float offset = this.offset * position;
        if (this.pager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
            // In RTL layouts the sign flips so pages shift the mirrored way; offset 20 at position
            // -1 gives -20, or 20 when RTL.
            view.setTranslationX(this.pager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? -offset : offset);
        } else {
            view.setTranslationY(offset);
        }
    }

    public OffsetPageTransformer(int offset, SwiperViewPager pager) {
        this.offset = offset;
        this.pager = pager;
    }
}
