/*
 * Observer that forwards every value to one Function1; kind only decides which class's static
 * field is read first. Kind 0 reads none, kind 1 reads a view class's field and any other kind
 * reads an activity's, so that class is initialized before the callback runs.
 */
package com.torveria.duapp.libs.network.request.paged;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard.BatchBidSkuAfterSalesViewV2;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.account.RealNameAuthenticationActivityV2;

import kotlin.jvm.functions.Function1;

public final class PagedRealNameObserver implements Observer {
    public final int kind;
    public final Function1 callback;

    public PagedRealNameObserver(int kind, Function1 function1) {
        this.kind = kind;
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        // Any kind other than 0 or 1, negative values included, takes the default branch.
        switch (this.kind) {
            case 0:
                this.callback.invoke(obj);
                return;
            case 1:
                // reads a static field so the view class is initialized first
                int skuIndex = BatchBidSkuAfterSalesViewV2.DEFAULT_INDEX;
                this.callback.invoke(obj);
                return;
            default:
                // reads a static field so the activity class is initialized first
                int realNameIndex = RealNameAuthenticationActivityV2.defaultIndex;
                this.callback.invoke(obj);
                return;
        }
    }
}
