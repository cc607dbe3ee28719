/*
 * A LiveData observer that hands each changed value to its callback. The index only chooses which
 * class's static field is read first: case 1 and the default branch each read a different one, and
 * case 0 reads none.
 */
package com.torveria.duapp.modules.du_mall_common.search.func;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard.BatchBidSkuAfterSalesViewV2;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.account.RealNameAuthenticationActivityV2;

import kotlin.jvm.functions.Function1;

/**
 * 将观察到的值转交给回调
 */
public final class SkuAfterSalesObserver implements Observer {

    /**
     * 0 and 1 have their own branches; any other value, such as 2 or -3, takes the default branch.
     */
    public final int index;
    /**
     * Called on every change from every branch, so it must not be null.
     */
    public final Function1 callback;

    public SkuAfterSalesObserver(int i, Function1 function1) {
        this.index = i;
        this.callback = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object m) {
        switch (this.index) {
            case 0:
                this.callback.invoke(m);
                return;
            case 1: {
                // 读取静态字段以确保该类已初始化
                int marker = BatchBidSkuAfterSalesViewV2.DEFAULT_INDEX;
                this.callback.invoke(m);
                return;
            }
            default: {
                // Unlike case 1, this branch reads a field of RealNameAuthenticationActivityV2,
                // and the value is likewise discarded.
                int marker = RealNameAuthenticationActivityV2.defaultIndex;
                this.callback.invoke(m);
                return;
            }
        }
    }
}
