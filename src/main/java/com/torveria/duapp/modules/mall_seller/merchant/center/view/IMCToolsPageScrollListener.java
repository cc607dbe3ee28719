/*
 * Listens to tool-pager page changes and ignores scroll progress and page selection. Each time the
 * scroll state becomes 0, it posts a BannerScrollIdleEvent on the page event bus found through the
 * stored context.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view;

import android.content.Context;

import com.torveria.duapp.common.utils.livebus.PageEventBus;
import com.youth.banner.listener.OnPageChangeListener;

import pageevent.BannerScrollIdleEvent;

public final class IMCToolsPageScrollListener implements OnPageChangeListener {
    public final Context context;

    public IMCToolsPageScrollListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        int defaultValue = IMCToolsAndBannerView.defaultValue;
        // 0: the pager has come to rest
        if (state == 0) {
            // This is the same idle event that the banner listener posts, so subscribers cannot
            // tell which pager stopped.
            PageEventBus.getInstanceFromContext(this.context).post(new BannerScrollIdleEvent());
        }
    }
}
