/*
 * Receives the wallet main model for the first feed page and moves its feed module into
 * WalletRecommendListHelper. On a non-null model it first replaces the helper's
 * operationSpmObject, then calls applyFeedsModel with true. A null model sets hasNext to false
 * instead. Errors are reported under the ASYNC_GOODS_FEEDS type, with the same event name the
 * load-more and wallet view callbacks use.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.helper;

import android.content.Context;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletGroupName;
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletMainModel;
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletModule;
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletModuleInfoDTO;
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletOperationInfo;
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletProductFeedOperationInfo;

import java.util.Map;

import api.model.SimpleErrorMsg;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

/**
 * Callback for the first page of the recommended feed. Every outcome updates the shared helper's
 * loading and paging state, then notifies the helper's callback.
 */
public final class WalletRecommendListCallback extends ToastErrorCallback<WalletMainModel> {
    /**
     * Receives loading, hasNext, operationSpmObject and feed data from both onBzError and
     * onSuccess.
     */
    public final WalletRecommendListHelper helper;

    public WalletRecommendListCallback(WalletRecommendListHelper walletRecommendListHelper, Context context) {
        super(context);
        this.helper = walletRecommendListHelper;
    }

    @Override // com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        WalletRecommendListHelper walletRecommendListHelper = this.helper;
        // Cleared on every error before the items check, so even an empty list ends with loading
        // false.
        walletRecommendListHelper.setLoading(false);
        // With an empty list, hasNext keeps its value and no change is notified. Only a list that
        // already holds items stops paging and refreshes.
        if (!walletRecommendListHelper.getItems().isEmpty()) {
            walletRecommendListHelper.setHasNext(false);
            walletRecommendListHelper.getCallback().invoke();
        }
        // String1 takes the ASYNC_GOODS_FEEDS type rather than a literal tag; a null
        // simpleErrorMsg reports String2 as "null" and String3 as null.
        BM.mall().report("568_wallet_net_error", MapsKt.mapOf(TuplesKt.to("String1", WalletGroupName.ASYNC_GOODS_FEEDS.getType()), TuplesKt.to("String2", String.valueOf(simpleErrorMsg != null ? Integer.valueOf(simpleErrorMsg.code) : null)), TuplesKt.to("String3", simpleErrorMsg != null ? simpleErrorMsg.msg : null)));
    }

    @Override // com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
    public final void onSuccess(WalletMainModel walletMainModel) {
        WalletModule<WalletOperationInfo<WalletProductFeedOperationInfo>> fqFeedsModule;
        WalletOperationInfo<WalletProductFeedOperationInfo> data;
        Map<String, Object> map;
        WalletMainModel walletMainModel2 = walletMainModel;
        super.onSuccess(walletMainModel2);
        WalletRecommendListHelper walletRecommendListHelper = this.helper;
        // Loading goes false before either branch, so the callback always runs after it is
        // cleared.
        walletRecommendListHelper.setLoading(false);
        Function0<Unit> function0 = walletRecommendListHelper.getCallback();
        if (walletMainModel2 != null) {
            WalletModuleInfoDTO moduleInfoDTO = walletMainModel2.getModuleInfoDTO();
            // Any missing link in the chain from moduleInfoDTO to fqFeedsModule to data yields
            // null; for example, a model with module info but no feeds module.
            if (moduleInfoDTO == null || (fqFeedsModule = moduleInfoDTO.getFqFeedsModule()) == null || (data = fqFeedsModule.getData()) == null) {
                map = null;
            } else {
                map = data.getOperationSpmObject();
            }
            // Written on every non-null response, so a missing chain clears any value left from an
            // earlier load; it is set before applyFeedsModel runs.
            walletRecommendListHelper.operationSpmObject = map;
            // True marks this as the first page, while the load-more callback passes false; the
            // feed data comes from getFqFeedsModuleData, not from the chain read above.
            WalletRecommendListHelper.applyFeedsModel(walletRecommendListHelper, walletMainModel2.getFqFeedsModuleData(), true);
            function0.invoke();
        } else {
            // A null model ends paging, and the callback is still notified.
            walletRecommendListHelper.setHasNext(false);
            function0.invoke();
        }
    }
}
