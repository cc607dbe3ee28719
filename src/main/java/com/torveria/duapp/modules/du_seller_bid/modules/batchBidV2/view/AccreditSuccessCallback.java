/*
 * Network callback that, on success, runs the base class's success handling, then marks the
 * after-sale content as accredited and clears its update-protocol flag, and finally runs the
 * supplied action. Error handling is inherited unchanged from ToastErrorCallback.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view;

import android.content.Context;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_common.noback.model.AfterSaleContentV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

public final class AccreditSuccessCallback extends ToastErrorCallback<Object> {

    public final AfterSaleContentV2 afterSaleContent;
    public final Function0<Unit> onAccredited;

    public AccreditSuccessCallback(AfterSaleContentV2 afterSaleContentV2, Function0<Unit> function0, Context context) {
        super(context);
        this.afterSaleContent = afterSaleContentV2;
        this.onAccredited = function0;
    }

    @Override // com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
    public final void onSuccess(@Nullable Object obj) {
        super.onSuccess(obj);
        // The model is changed before onAccredited runs, so the action already sees accredit true
        // and updateProtocol false.
        this.afterSaleContent.setAccredit(true);
        this.afterSaleContent.setUpdateProtocol(false);
        this.onAccredited.invoke();
    }
}
