/*
 * Handles the reply to a follow-up page request of the wallet product feed and writes the outcome
 * into a WalletRecommendListHelper. Both paths clear the helper's loading flag first. On success a
 * non-null module's data goes to applyFeedsModel with false, and the helper's callback always runs
 * afterwards. A business error stops paging only when items are already shown, then reports the
 * failure tagged walletFeedLoadMore. WalletRecommendListCallback does the same for the first page
 * but passes true.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.helper;

import android.content.Context;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletModule;
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletProductFeedsResModel;

import api.model.SimpleErrorMsg;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

public final class WalletFeedLoadMoreCallback extends ToastErrorCallback<WalletModule<WalletProductFeedsResModel>> {
    /**
     * Holds the loading flag, hasNext, items and change callback that both handlers read and
     * write.
     */
    public final WalletRecommendListHelper helper;

    public WalletFeedLoadMoreCallback(WalletRecommendListHelper walletRecommendListHelper, Context context) {
        super(context);
        this.helper = walletRecommendListHelper;
    }

    @Override // com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        WalletRecommendListHelper walletRecommendListHelper = this.helper;
        // Cleared on every error, including the empty-list case where hasNext and the view stay as
        // they were.
        walletRecommendListHelper.setLoading(false);
        // An empty list leaves hasNext and the view untouched. Paging stops only when items are
        // already shown.
        if (!walletRecommendListHelper.getItems().isEmpty()) {
            walletRecommendListHelper.setHasNext(false);
            walletRecommendListHelper.getCallback().invoke();
        }
        // Reported after the helper update; with a null simpleErrorMsg, String2 becomes the text
        // "null" and String3 is null.
        BM.mall().report("568_wallet_net_error", MapsKt.mapOf(TuplesKt.to("String1", "walletFeedLoadMore"), TuplesKt.to("String2", String.valueOf(simpleErrorMsg != null ? Integer.valueOf(simpleErrorMsg.code) : null)), TuplesKt.to("String3", simpleErrorMsg != null ? simpleErrorMsg.msg : null)));
    }

    @Override // com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
    public final void onSuccess(WalletModule<WalletProductFeedsResModel> walletModule) {
        WalletModule<WalletProductFeedsResModel> walletModule2 = walletModule;
        super.onSuccess(walletModule2);
        WalletRecommendListHelper walletRecommendListHelper = this.helper;
        // Cleared before the callback runs in either branch, so the callback always sees loading
        // as false.
        walletRecommendListHelper.setLoading(false);
        Function0<Unit> function0 = walletRecommendListHelper.getCallback();
        if (walletModule2 != null) {
            // The data is passed on even if getData returns null; false separates this follow-up
            // page from the first page, which passes true.
            WalletRecommendListHelper.applyFeedsModel(walletRecommendListHelper, walletModule2.getData(), false);
            function0.invoke();
        } else {
            // A null response ends paging, and the callback still runs so listeners see hasNext as
            // false.
            walletRecommendListHelper.setHasNext(false);
            function0.invoke();
        }
    }
}
