/*
 * Adapts one target object to two callbacks. As a ThrowingConsumer it treats the target as a
 * Function1 and passes each value to it. As a load-more listener it treats the target as a
 * DepositTransferDetailActivity and calls loadData(false).
 */
package com.torveria.duapp.libs.seller_homes.scan.view;

import app.loadmore.LoadMorePresenter;

import common.function.ThrowingConsumer;

import com.torveria.duapp.modules.depositv2.module.transfer.DepositTransferDetailActivity;

import kotlin.jvm.functions.Function1;

public final class ScanCallbackAdapter implements ThrowingConsumer, LoadMorePresenter.OnLoadMoreListener {
    /**
     * Each method casts this field to its own type, so it must match the callback that is
     * registered.
     */
    public final Object target;

    public ScanCallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override // common.function.ThrowingConsumer
    public void accept(Object obj) {
        int i = DuScanCodeFragmentImpl.DEFAULT_CODE;
        ((Function1) this.target).invoke(obj);
    }

    @Override // app.loadmore.LoadMorePresenter.OnLoadMoreListener
    public void onLoadMore() {
        ((DepositTransferDetailActivity) this.target).loadData(false);
    }
}
