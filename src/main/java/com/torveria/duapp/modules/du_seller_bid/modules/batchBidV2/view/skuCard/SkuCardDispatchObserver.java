/*
 * LiveData observer that forwards each changed value, unchanged, to the stored callback. kind
 * picks one of three branches, and all of them invoke the callback with the same value, so
 * behaviour does not depend on kind.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.financialstagesdk.ui.activity.account.RealNameByMobileActivity;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.viewmodel.WBSViewModel;

import kotlin.jvm.functions.Function1;

public final class SkuCardDispatchObserver implements Observer {

    /**
     * Any int is accepted; values other than 0 and 1 take the default branch.
     */
    public final int kind;
    public final Function1 callback;

    public SkuCardDispatchObserver(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Function1 function1;
        switch (this.kind) {
            case 0:
                int i = BatchBidSkuCardViewV3.DEFAULT_VALUE;
                function1 = this.callback;
                function1.invoke(obj);
                return;
            case 1:
                function1 = this.callback;
                function1.invoke(obj);
                return;
            default:
                function1 = this.callback;
                function1.invoke(obj);
                return;
        }
    }
}
