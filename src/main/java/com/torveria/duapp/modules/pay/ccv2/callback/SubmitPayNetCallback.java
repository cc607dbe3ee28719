/*
 * Receives the result of a payment submit request that shows a loading dialog. A business error
 * shows the floating cashier again. A non-null ComponentSubmitModel is passed to the financial
 * stage kit's flow component, together with the order id and extra info refreshed for the scene
 * code. A null success body does nothing after the superclass call.
 */
package com.torveria.duapp.modules.pay.ccv2.callback;

import androidx.appcompat.app.AppCompatActivity;

import api.model.SimpleErrorMsg;

import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit;
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceExtraInfoHelper;
import com.torveria.duapp.modules.financialstagesdk.model.credit.ComponentSubmitModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils;

import org.jetbrains.annotations.Nullable;

/**
 * 提交支付网络回调.
 * <p>
 * 处理提交支付请求的网络回调，用于处理支付提交的成功和失败情况。
 * </p>
 */
public final class SubmitPayNetCallback extends DialogLoadingCallback<ComponentSubmitModel> {

    public final CashierSubmitPayViewCallback callback;

    /**
     * The order id and scene code are kept only to build the flow call on success.
     */
    public final String orderId;

    public final String sceneCode;

    public SubmitPayNetCallback(final CashierSubmitPayViewCallback callback, final String orderId, final String sceneCode, final AppCompatActivity activity) {
        super(activity, false);
        this.callback = callback;
        this.orderId = orderId;
        this.sceneCode = sceneCode;
    }

    @Override
    public final void onBzError(@Nullable final SimpleErrorMsg error) {
        super.onBzError(error);
        CcUtils.showFloatingCashier(callback.activity, callback.getViewModel());
    }


    @Override
    public final void onSuccess(final ComponentSubmitModel result) {
        final ComponentSubmitModel model = result;

        super.onSuccess(model);
        if (model != null) {
            final AppCompatActivity activity = callback.activity;
            // Extra info is recomputed from sceneCode and the model on every success, before the
            // flow opens.
            final String extraInfo = FinanceExtraInfoHelper.INSTANCE.updateFlowInfo(sceneCode, model);
            FinancialStageKit.INSTANCE.toFlowComponent(activity, model, orderId, null, null, extraInfo, null);
        }
    }
}
