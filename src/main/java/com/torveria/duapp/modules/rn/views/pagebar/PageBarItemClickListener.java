/*
 * Click handler for one page-bar item. It finds the item's position among the container's item
 * views and moves the linked swiper's pager to that page. Either way, it then reports the click to
 * analytics.
 */
package com.torveria.duapp.modules.rn.views.pagebar;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.rn.views.swiper.DUMiniSwiperView;

public final class PageBarItemClickListener implements View.OnClickListener {
    public final DUMiniPageBarView pageBarView;
    public final View itemView;
    public final int index;

    public PageBarItemClickListener(final DUMiniPageBarView pageBarView, final View itemView, final int index) {
        this.pageBarView = pageBarView;
        this.itemView = itemView;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        final DUMiniPageBarView.PageBarContainerView containerView = pageBarView.containerView;
        containerView.getClass();
        // The target page comes from the item's position in itemViews, not from index. A view that
        // is not a DUMiniPageBarItemView yields -1.
        final int itemViewIndex = itemView instanceof DUMiniPageBarItemView ? containerView.itemViews.indexOf(itemView) : -1;
        final int tabIndex = index;
        // index only gates the switch: a negative index skips paging, but both branches still
        // track the click.
        if (tabIndex >= 0) {
            final DUMiniSwiperView swiperView_ = pageBarView.swiperView;
            // With no swiper attached, nothing pages. The second argument animates the switch only
            // while the pager accepts user input.
            if (swiperView_ != null) {
                ViewPager2 viewPager = swiperView_.viewPager;
                viewPager.setCurrentItem(itemViewIndex, viewPager.isUserInputEnabled());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
