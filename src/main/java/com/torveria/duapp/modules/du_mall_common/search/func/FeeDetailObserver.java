/*
 * A LiveData observer that hands every changed value, unchanged, to one callback. The index chosen
 * at construction only decides which class's static field is read first: case 1 reads one field,
 * the default branch reads another, and cases 0 and 2 read none. Every branch then invokes the
 * callback.
 */
package com.torveria.duapp.modules.du_mall_common.search.func;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard.BatchBidSkuFeeDetailListViewV2;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.account.RealNameByMobileActivity;

import kotlin.jvm.functions.Function1;

/**
 * 将观察到的值转交给回调
 */
public final class FeeDetailObserver implements Observer {

    /**
     * Selects the branch in onChanged. Any value other than 0, 1 or 2 goes to the default branch.
     */
    public final int index;
    /**
     * Invoked by every branch, so it must not be null.
     */
    public final Function1 callback;

    public FeeDetailObserver(int i, Function1 function1) {
        this.index = i;
        this.callback = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // For example, index 7 falls to the default branch, reads
        // RealNameByMobileActivity.INITIAL_INDEX, then forwards obj.
        switch (this.index) {
            case 0:
                this.callback.invoke(obj);
                return;
            case 1: {
                // 读取静态字段以确保该类已初始化
                int marker = BatchBidSkuFeeDetailListViewV2.DEFAULT_INDEX;
                this.callback.invoke(obj);
                return;
            }
            case 2:
                this.callback.invoke(obj);
                return;
            default: {
                // As in case 1, the value read is discarded before the callback runs.
                int marker = RealNameByMobileActivity.INITIAL_INDEX;
                this.callback.invoke(obj);
                return;
            }
        }
    }
}
