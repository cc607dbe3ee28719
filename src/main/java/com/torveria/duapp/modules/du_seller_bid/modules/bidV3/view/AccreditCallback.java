/*
 * Network callback for an accredit request. On success it lets the base toast-error callback run,
 * then updates the after-sale content's flags and notifies the caller.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view;

import android.content.Context;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_common.noback.model.AfterSaleContentV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

public final class AccreditCallback extends ToastErrorCallback<Object> {
    public final AfterSaleContentV2 content;
    public final Function0<Unit> onSuccessCallback;

    public AccreditCallback(AfterSaleContentV2 content, Function0<Unit> onSuccessCallback, @Nullable Context context) {
        super(context);
        this.content = content;
        this.onSuccessCallback = onSuccessCallback;
    }

    @Override
    public final void onSuccess(@Nullable Object data) {
        super.onSuccess(data);
        // The flags are set before the callback runs, so the callback already sees the content as
        // accredited with no protocol update pending.
        content.setAccredit(Boolean.TRUE);
        content.setUpdateProtocol(Boolean.FALSE);
        onSuccessCallback.invoke();
    }
}
