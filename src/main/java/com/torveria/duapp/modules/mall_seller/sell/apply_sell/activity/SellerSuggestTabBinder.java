/*
 * Labels each suggestion tab with the second element of the matching pair in the activity's
 * suggestTabs.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.activity;

import com.torveria.duapp.modules.du_mall_common.widget.tablayout.MTabLayout;
import com.torveria.duapp.modules.du_mall_common.widget.tablayout.TabItemBinder;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class SellerSuggestTabBinder
implements TabItemBinder {
    public final SellerSuggestProductActivity activity;

    public SellerSuggestTabBinder(SellerSuggestProductActivity sellerSuggestProductActivity) {
        this.activity = sellerSuggestProductActivity;
    }

    @Override
    public final void onBindTab(MTabLayout.TabItem tabItem, int n2) {
        // getOrNull returns null for an index outside the list. Example: index 5 with three tabs
        // gives null, and the tab text becomes "".
        Pair pair = CollectionsKt.getOrNull(this.activity.suggestTabs, n2);
        String title;
        if (pair != null) {
            title = (String) pair.getSecond();
        } else {
            title = null;
        }
        tabItem.setText(title == null ? "" : title);
    }
}
