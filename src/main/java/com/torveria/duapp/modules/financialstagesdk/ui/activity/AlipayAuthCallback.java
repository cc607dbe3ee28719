/*
 * Receives the result of an Alipay OpenAuthTask and either goes on to account activation or falls
 * back. On result code 9000 it reports success, rebuilds order details from the activity's
 * extraInfoJson and calls RepaySignFacade.activateAccountAfterSign with an
 * AlipaySignStatusCallback that carries the same activities and cancelable flag. Any other code
 * reports failure, may send the user to bank-card binding and toasts the SDK message.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alipay.sdk.app.OpenAuthTask;
import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.financialstagesdk.model.FinanceExtraInfoModel;

import app.applystatus.RepaySignFacade;

import finance.AlipayDeductReporter;

public final class AlipayAuthCallback implements OpenAuthTask.Callback {
    public final FinanceBindAlipayAccountActivity activity;
    /**
     * When true, a failed authorization sends the user on to bank-card binding. On success it is
     * handed on to AlipaySignStatusCallback.
     */
    public final boolean cancelable;
    public final AppCompatActivity appActivity;

    public AlipayAuthCallback(AppCompatActivity appCompatActivity, FinanceBindAlipayAccountActivity financeBindAlipayAccountActivity, boolean z) {
        this.activity = financeBindAlipayAccountActivity;
        this.cancelable = z;
        this.appActivity = appCompatActivity;
    }

    @Override // com.alipay.sdk.app.OpenAuthTask.Callback
    public final void onResult(int i, String str, Bundle bundle) {
        int i2;
        i2 = FinanceBindAlipayAccountActivity.DEFAULT_CODE;
        if (i == 9000) {
            AlipayDeductReporter.reportSignDeduct("AlipaySdkCallbackSuccess", null);
            // Because of the null checks below, a null model still leads to activation, with
            // orderNo, typeId and skuId all sent as null.
            FinanceExtraInfoModel financeExtraInfoModel = (FinanceExtraInfoModel) GsonHelper.fromJson(this.activity.extraInfoJson, FinanceExtraInfoModel.class, "GsonHelper_fromJson");
            RepaySignFacade.INSTANCE.activateAccountAfterSign(financeExtraInfoModel != null ? financeExtraInfoModel.getOrderNo() : null, financeExtraInfoModel != null ? financeExtraInfoModel.getTypeId() : null, financeExtraInfoModel != null ? financeExtraInfoModel.getSkuId() : null, new AlipaySignStatusCallback(this.appActivity, this.activity, this.cancelable));
            return;
        }
        AlipayDeductReporter.reportSignDeduct("AlipaySdkCallbackFailed", null);
        if (this.cancelable) {
            this.activity.goToBindBankCard();
        }
        // The SDK's message string is toasted whether or not the bank-card redirect happened.
        ToastUtils.showToast(str);
    }
}
