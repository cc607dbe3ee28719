/*
 * Handles the verification-code bottom sheet used while binding a bank card. An entered code is
 * sent to FinancialStageFacade.confirmBind together with the card number, phone, fund channel and
 * the activity's stored bind data. A resend repeats FinancialStageFacade.bindCard instead. Each
 * request gets a callback that holds both the dialog and the activity. All values are read from
 * the activity at the moment of the click, so bindCardModel must already hold the earlier bind
 * response; if it is null, authId and bindCardId are sent as null. Code entry, resend and each
 * resume of the sheet are tracked with a page label chosen by isChangeMode.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog;
import com.torveria.duapp.modules.financialstagesdk.model.BindCardAuthTypeModel;
import com.torveria.duapp.modules.financialstagesdk.model.BindCardModel;
import com.torveria.duapp.modules.financialstagesdk.model.FinanceExtraInfoModel;
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod;

import app.applystatus.FinancialStageFacade;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Code sheet listener for adding or changing a bank card. The tracking label depends on
 * isChangeMode.
 */
public final class AddBankCardVerCodeListener implements FinanceBottomVerCodeDialog.Listener {
    public final AddBankCardActivityNew ownerActivity;

    public AddBankCardVerCodeListener(AddBankCardActivityNew ownerActivity) {
        this.ownerActivity = ownerActivity;
    }

    @Override
    public final void onCodeEntered(@NotNull FinanceBottomVerCodeDialog dialog, @Nullable String code) {
        // A null code from the dialog is sent as an empty string, never as null.
        String smsCode = code == null ? "" : code;
        int zero = AddBankCardActivityNew.zero;
        FinancialStageFacade stageFacade = FinancialStageFacade.INSTANCE;
        int type = BindCardAuthTypeModel.BindCardAuthTypeEnum.VER_CODE.getType();
        String cardNumber = ownerActivity.getCardNumberForSubmit();
        String phoneNumber = ownerActivity.getMobileForSubmit();
        BindCardModel bindCardModel = ownerActivity.bindCardModel;
        // authId and bindCardId both come from the same bindCardModel; a null model makes both
        // arguments null.
        String authId = bindCardModel != null ? bindCardModel.getAuthId() : null;
        BindCardModel bindCardModel2 = ownerActivity.bindCardModel;
        Long bindCardId = bindCardModel2 != null ? bindCardModel2.getBindCardId() : null;
        String bankCode = ownerActivity.getFundChannelCode();
        // extraInfoModelJson is parsed again for each field. If parsing yields null, orderNo, skuId and
        // the finance info are all null, and the finance argument is whatever toJson gives for
        // null.
        FinanceExtraInfoModel extraInfo = (FinanceExtraInfoModel) GsonHelper.fromJson(ownerActivity.getExtraInfoModelJson(),
                FinanceExtraInfoModel.class, "GsonHelper_fromJson");
        String orderNo = extraInfo != null ? extraInfo.getOrderNo() : null;
        FinanceExtraInfoModel extraInfo2 = (FinanceExtraInfoModel) GsonHelper.fromJson(ownerActivity.getExtraInfoModelJson(),
                FinanceExtraInfoModel.class, "GsonHelper_fromJson");
        String skuId = extraInfo2 != null ? extraInfo2.getSkuId() : null;
        FinanceExtraInfoModel extraInfo3 = (FinanceExtraInfoModel) GsonHelper.fromJson(ownerActivity.getExtraInfoModelJson(),
                FinanceExtraInfoModel.class, "GsonHelper_fromJson");
        // CheckSmsCodeCallback receives the dialog and the activity, so the outcome of the code
        // check is handled there rather than in this listener.
        stageFacade.confirmBind(type, cardNumber, phoneNumber, smsCode, authId, bindCardId, bankCode, orderNo, skuId, "JRSYSQY",
                GsonHelper.toJson(extraInfo3 != null ? extraInfo3.getFinanceInfo() : null),
                new CheckSmsCodeCallback(dialog, ownerActivity));
        // Tracking runs once confirmBind has been called, whatever the request's later outcome.
        FinanceSensorPointMethod.INSTANCE.trackAppClick_1512("验证码末位", "佳物分期" + (ownerActivity.isChangeMode() ? "更换银行卡" : "添加银行卡"), "", null, null);
    }

    /**
     * Cancel, close and tag clicks get neither a request nor tracking.
     */
    @Override
    public final void onCancel() {
    }

    @Override
    public final void onCloseClicked() {
    }

    @Override
    public final void onResendClicked(@NotNull FinanceBottomVerCodeDialog dialog) {
        // Resending issues a fresh bindCard request with the card, phone, fund channel code and
        // bind origin read again from the activity, so edits made since the first request are
        // sent.
        int zero = AddBankCardActivityNew.zero;
        FinancialStageFacade stageFacade = FinancialStageFacade.INSTANCE;
        String cardNumber = ownerActivity.getCardNumberForSubmit();
        String phoneNumber = ownerActivity.getMobileForSubmit();
        String bankCode = ownerActivity.getFundChannelCode();
        String bankName = ownerActivity.getBindOrigin();
        FinanceExtraInfoModel extraInfo = (FinanceExtraInfoModel) GsonHelper.fromJson(ownerActivity.getExtraInfoModelJson(),
                FinanceExtraInfoModel.class, "GsonHelper_fromJson");
        stageFacade.bindCard(cardNumber, phoneNumber, bankCode, bankName, "JRSYSQY",
                GsonHelper.toJson(extraInfo != null ? extraInfo.getFinanceInfo() : null),
                new BindCardCallback(dialog, ownerActivity));
        // Tracking runs once bindCard has been called, whatever the request's later outcome.
        FinanceSensorPointMethod.INSTANCE.trackAppClick_1512("重新发送", "佳物分期" + (ownerActivity.isChangeMode() ? "更换银行卡" : "添加银行卡"), "", null, null);
    }

    @Override
    public final void onResume() {
        // Runs on every resume of the sheet, so each time the sheet reappears it counts as a
        // separate exposure.
        FinanceSensorPointMethod.INSTANCE.trackCodeExposure_1512("佳物分期" + (ownerActivity.isChangeMode() ? "更换银行卡" : "添加银行卡"), "", null, null);
    }

    @Override
    public final void onTagClicked() {
    }
}
