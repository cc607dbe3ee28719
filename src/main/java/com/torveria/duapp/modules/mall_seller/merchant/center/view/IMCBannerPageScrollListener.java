/*
 * Listens to banner page changes and ignores scroll progress and page selection. Each time the
 * scroll state becomes 0, it posts a BannerScrollIdleEvent on the page event bus it finds through
 * the stored context.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view;

import android.content.Context;

import com.torveria.duapp.common.utils.livebus.PageEventBus;
import com.youth.banner.listener.OnPageChangeListener;

import pageevent.BannerScrollIdleEvent;

public final class IMCBannerPageScrollListener implements OnPageChangeListener {
    public final Context context;

    public IMCBannerPageScrollListener(Context context) {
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
        int initialIndex = IMCBannerView.INITIAL_INDEX;
        // 0: the pager has come to rest
        if (state == 0) {
            // The bus is looked up from the context on every idle event and is not cached, so it
            // always matches the page that owns that context.
            PageEventBus.getInstanceFromContext(this.context).post(new BannerScrollIdleEvent());
        }
    }
}
