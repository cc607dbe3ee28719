/*
 * Long-click handler for a SKU item view. It passes the item's RecentBuyTabInfoModel and its name
 * TextView to the view's longClickItemCallback, but only when the view has data, a callback is set
 * and the first line of the name is ellipsized.
 */
package com.torveria.duapp.modules.du_mall_common.views.price_trend;

import android.view.View;
import android.widget.TextView;

import com.torveria.duapp.modules.du_mall_common.model.price_trend.RecentBuyTabInfoModel;

import kotlin.jvm.functions.Function2;

public final class RecentBuySkuItemLongClickListener implements View.OnLongClickListener {
    public final RecentBuySkuItemView skuItemView;

    public RecentBuySkuItemLongClickListener(RecentBuySkuItemView recentBuySkuItemView) {
        this.skuItemView = recentBuySkuItemView;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        RecentBuySkuItemView recentBuySkuItemView = this.skuItemView;
        RecentBuyTabInfoModel recentBuyTabInfoModel = (RecentBuyTabInfoModel) recentBuySkuItemView.getData();
        // Returning false leaves the long click unconsumed, so other handling can take it.
        boolean handled = false;
        if (recentBuyTabInfoModel != null && recentBuySkuItemView.longClickItemCallback != null) {
            TextView nameView = recentBuySkuItemView.nameView;
            // Only handled when the name is truncated
            if (nameView.getLayout().getEllipsisCount(0) > 0) {
                Function2 function2 = recentBuySkuItemView.longClickItemCallback;
                if (function2 != null) {
                    function2.invoke(recentBuyTabInfoModel, nameView);
                }
                // Reported as handled once the name is truncated, even if the callback read again
                // just above is null.
                handled = true;
            }
        }
        return handled;
    }
}
