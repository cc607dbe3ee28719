/*
 * Handles the response to creating a recharge order on the open-privilege page. A business error
 * first runs the inherited handling, then logs a mall event with type "2", the error code and the
 * message. A success with a model opens the pay service's pay selector dialog for the new order,
 * with this activity as host, a HawkDebugCallbackHandler bound to it and a
 * MerchantOpenPrivilegeDismissListener.
 */
package com.torveria.duapp.modules.mall_seller.merchant.margin.recharge;

import app.router.ServiceLocator;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.libs.du_hawk.debug.HawkDebugCallbackHandler;
import com.torveria.duapp.modules.du_mall_common.model.mall.PositOrderCreateModel;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;

public final class MerchantRechargeOrderCallback extends ToastErrorCallback<PositOrderCreateModel> {
    public final MerchantOpenPrivilegeActivity activity;

    public MerchantRechargeOrderCallback(MerchantOpenPrivilegeActivity merchantOpenPrivilegeActivity) {
        super(merchantOpenPrivilegeActivity);
        this.activity = merchantOpenPrivilegeActivity;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        BM.SectionLogger mall = BM.mall();
        Pair pair = TuplesKt.to("type", "2");
        String str = null;
        // A null error object still logs: for example errorCode becomes "0" and errorMsg "".
        Pair pair2 = TuplesKt.to("errorCode", String.valueOf(simpleErrorMsg != null ? simpleErrorMsg.code : 0));
        if (simpleErrorMsg != null) {
            str = simpleErrorMsg.msg;
        }
        mall.logMap("mall_merchant_recharge_order_create_error", MapsKt.mapOf(pair, pair2, TuplesKt.to("errorMsg", str == null ? "" : str)));
    }

    @Override
    public final void onSuccess(PositOrderCreateModel positOrderCreateModel) {
        super.onSuccess(positOrderCreateModel);
        // With a null model, only super.onSuccess runs and no pay dialog opens.
        if (positOrderCreateModel != null) {
            String orderNo = positOrderCreateModel.getOrderNo();
            // A missing order number is passed on as "" rather than null.
            if (orderNo == null) {
                orderNo = "";
            }
            int payTypeId = positOrderCreateModel.getPayTypeId();
            int i = MerchantOpenPrivilegeActivity.PAGE_FLAG_NONE;
            MerchantOpenPrivilegeActivity merchantOpenPrivilegeActivity = this.activity;
            ServiceLocator.getPayService().showPaySelectorDialog(merchantOpenPrivilegeActivity, payTypeId, 0L, orderNo, 0, "", new HawkDebugCallbackHandler(merchantOpenPrivilegeActivity), new MerchantOpenPrivilegeDismissListener());
        }
    }
}
