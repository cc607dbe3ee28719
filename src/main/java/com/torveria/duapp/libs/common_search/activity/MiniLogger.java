/*
 * A LiveData Observer that holds a Function1 callback. Kind 0 hands the value and the callback to
 * SearchResultSmartEntryButtonComponent.onModelChanged. Kind 1 and every other kind invoke the
 * callback directly with the value, and kind 1 first reads
 * BatchAutoFollowPriceTypeView.DEFAULT_INDEX.
 */
package com.torveria.duapp.libs.common_search.activity;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.du_seller_bid.modules.auto_follow.view.BatchAutoFollowPriceTypeView;

import kotlin.jvm.functions.Function1;

public final class MiniLogger implements Observer {
    public final Function1 callback;
    public final int kind;

    /**
     * The constructor takes kind first and the callback second, unlike the constructors here that
     * take the target object first.
     */
    public MiniLogger(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        Function1 function1 = this.callback;
        switch (i) {
            case 0:
                SearchResultSmartEntryButtonComponent.onModelChanged(obj, function1);
                return;
            case 1:
                int i2 = BatchAutoFollowPriceTypeView.DEFAULT_INDEX;
                function1.invoke(obj);
                return;
            default:
                function1.invoke(obj);
                return;
        }
    }
}
