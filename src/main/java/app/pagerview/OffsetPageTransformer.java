/*
 * ViewPager2 transformer that shifts each page by pageOffset times its position along the pager's
 * orientation, mirrored for right-to-left horizontal layouts.
 */
package app.pagerview;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class OffsetPageTransformer implements ViewPager2.PageTransformer {

    public final int pageOffset;
    public final ViewPager2 viewPager;

    public OffsetPageTransformer(int pageOffset, ViewPager2 viewPager) {
        this.pageOffset = pageOffset;
        this.viewPager = viewPager;
    }

    @Override
    public void transformPage(View page, float position) {
        // With pageOffset 40, position -1 gives -40 px and position 0.5 gives 20 px. The current
        // page, at 0, stays put.
        float offset = pageOffset * position;

        if (viewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
            if (viewPager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                // In RTL, positive positions lie to the left, so the sign is flipped.
                offset = -offset;
            }

            page.setTranslationX(offset);
        } else {
            page.setTranslationY(offset);
        }
    }
}
