/*
 * A LiveData Observer with two paths. Kind 0 passes the value and the Function1 target to
 * SearchResultSmartEntryComponent.onModelChanged, and any other kind treats target as a
 * SellerSelectSkuTabLayout and the value as a kotlin Pair for its onSelectedTabChanged.
 */
package com.torveria.duapp.libs.common_search.activity;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views.SellerSelectSkuTabLayout;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class ButtonExposureHelper implements Observer {
    public final int kind;
    public final Object target;

    public ButtonExposureHelper(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        // Only kind 0 is matched explicitly; 1 or any other number takes the default branch.
        switch (i) {
            case 0:
                SearchResultSmartEntryComponent.onModelChanged(obj, (Function1) obj2);
                return;
            default:
                SellerSelectSkuTabLayout.onSelectedTabChanged((SellerSelectSkuTabLayout) obj2, (Pair) obj);
                return;
        }
    }
}
