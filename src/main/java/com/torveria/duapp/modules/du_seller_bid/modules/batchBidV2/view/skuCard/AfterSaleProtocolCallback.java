/*
 * Once the request succeeds, this callback marks the shared after-sale content as accepted with no
 * protocol update pending, then runs the accept action it was given.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard;

import android.content.Context;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_common.noback.model.AfterSaleContentV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

public final class AfterSaleProtocolCallback extends ToastErrorCallback<Object> {
    public final AfterSaleContentV2 content;
    public final Function0<Unit> onAccept;

    public AfterSaleProtocolCallback(AfterSaleContentV2 afterSaleContentV2, Function0<Unit> function0, Context context) {
        super(context);
        this.content = afterSaleContentV2;
        this.onAccept = function0;
    }

    @Override
    public final void onSuccess(@Nullable Object obj) {
        // The base success handling runs first. The flags are set before onAccept, so the content
        // already carries them when the action runs.
        super.onSuccess(obj);
        this.content.setAccredit(Boolean.TRUE);
        this.content.setUpdateProtocol(Boolean.FALSE);
        this.onAccept.invoke();
    }
}
