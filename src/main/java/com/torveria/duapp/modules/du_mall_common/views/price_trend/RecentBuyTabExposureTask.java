/*
 * Sets up exposure tracking for a RecentBuyTabView when its lifecycle owner can be found, and does
 * nothing otherwise. It first builds a module exposure helper over the tab list and adapter. It
 * then stores a views exposure helper on the tab view that watches the category info view and the
 * all-text view, each with its own callback.
 */
package com.torveria.duapp.modules.du_mall_common.views.price_trend;

import androidx.lifecycle.LifecycleOwner;

import com.torveria.duapp.modules.du_mall_common.extension.LifecycleExtensionKt;
import com.torveria.duapp.modules.du_mall_common.utils.exposure.MallModuleExposureHelper;
import com.torveria.duapp.modules.du_mall_common.utils.exposure.MallViewsExposureHelper;

public final class RecentBuyTabExposureTask implements Runnable {

    public final RecentBuyTabView tabView;

    public RecentBuyTabExposureTask(RecentBuyTabView tabView) {
        this.tabView = tabView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int flag = RecentBuyTabView.DEFAULT_FLAG;
        RecentBuyTabView recentBuyTabView = this.tabView;
        LifecycleOwner owner = LifecycleExtensionKt.getLifecycleOwner(recentBuyTabView);
        if (owner != null) {
            // The module helper is disabled as soon as it is created and is not stored anywhere
            // here.
            new MallModuleExposureHelper(owner, recentBuyTabView.tabRecyclerView, recentBuyTabView.tabAdapter, false).enabled = false;
            MallViewsExposureHelper mallViewsExposureHelper = new MallViewsExposureHelper(owner, recentBuyTabView, "RecentBuyTabView");
            recentBuyTabView.exposureHelper = mallViewsExposureHelper;
            mallViewsExposureHelper.addView(recentBuyTabView.categoryInfoView, new RecentBuyTabView$initExposure$2(recentBuyTabView));
            // The second view is added through the stored field, checked for null, rather than
            // through the local.
            MallViewsExposureHelper currentHelper = recentBuyTabView.exposureHelper;
            if (currentHelper != null) {
                currentHelper.addView(recentBuyTabView.allTextView, new RecentBuyTabView$initExposure$3(recentBuyTabView));
            }
        }
    }
}
