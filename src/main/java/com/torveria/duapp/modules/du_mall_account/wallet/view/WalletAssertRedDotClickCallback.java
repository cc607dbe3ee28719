/*
 * Handles the reply to the wallet asset red-dot click request. Only a business error adds work:
 * after the base handling it reports the wallet network error event tagged
 * walletAssertRedDotClick.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.view;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.libs.bpm.BM;

import api.model.SimpleErrorMsg;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.Nullable;

public final class WalletAssertRedDotClickCallback extends ToastErrorCallback<String> {
    @Override // com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        // The code goes through String.valueOf, so a null simpleErrorMsg reports String2 as "null"
        // and String3 as null.
        BM.mall().report("568_wallet_net_error", MapsKt.mapOf(TuplesKt.to("String1", "walletAssertRedDotClick"), TuplesKt.to("String2", String.valueOf(simpleErrorMsg != null ? Integer.valueOf(simpleErrorMsg.code) : null)), TuplesKt.to("String3", simpleErrorMsg != null ? simpleErrorMsg.msg : null)));
    }

    @Override // com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
    public final void onSuccess(String str) {
        // Nothing beyond the base success handling.
        super.onSuccess(str);
    }
}
