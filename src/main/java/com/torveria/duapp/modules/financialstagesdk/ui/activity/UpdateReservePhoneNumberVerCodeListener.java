/*
 * Listens to the code sheet opened by UpdateReservePhoneNumberCallback. An entered code goes to
 * FinancialStageFacade.confirmEditMobile with the authId from the activity's stored BindCardModel
 * and the card id. A resend repeats updateCardMobile with the card id and the current confirmInput
 * text. Code entry, resend and each resume are tracked with a page label chosen by the activity's
 * allowReSign.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog;
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsUpdateReservePhoneNumberBinding;
import com.torveria.duapp.modules.financialstagesdk.model.BankCardInfo;
import com.torveria.duapp.modules.financialstagesdk.model.BindCardModel;
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod;

import app.applystatus.FinancialStageFacade;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UpdateReservePhoneNumberVerCodeListener implements FinanceBottomVerCodeDialog.Listener {
    public final UpdateReservePhoneNumberActivity ownerActivity;

    public UpdateReservePhoneNumberVerCodeListener(UpdateReservePhoneNumberActivity ownerActivity) {
        this.ownerActivity = ownerActivity;
    }

    @Override
    public final void onCodeEntered(@NotNull FinanceBottomVerCodeDialog dialog, @Nullable String code) {
        int DEFAULT_CODE = UpdateReservePhoneNumberActivity.DEFAULT_CODE;
        FinancialStageFacade stageFacade = FinancialStageFacade.INSTANCE;
        BindCardModel bindCardModel = ownerActivity.bindCardModel;
        String authId;
        // A missing model or authId is sent as an empty string, while the entered code is passed
        // on as given, even if null.
        if (bindCardModel == null || (authId = bindCardModel.getAuthId()) == null) {
            authId = "";
        }
        BankCardInfo bankCardInfo = ownerActivity.bankCardInfo;
        // The card id is null when the activity has no bankCardInfo.
        stageFacade.confirmEditMobile(code, authId, bankCardInfo != null ? bankCardInfo.getCardId() : null,
                new ConfirmEditMobileCallback(dialog, ownerActivity, ownerActivity));
        FinanceSensorPointMethod.INSTANCE.trackAppClick_1512("验证码末位", "佳物分期" + (ownerActivity.allowReSign ? "重新绑卡签约" : "更换预留手机号"), "", null, null);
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
        int DEFAULT_CODE = UpdateReservePhoneNumberActivity.DEFAULT_CODE;
        FinancialStageFacade stageFacade = FinancialStageFacade.INSTANCE;
        BankCardInfo bankCardInfo = ownerActivity.bankCardInfo;
        String cardId = bankCardInfo != null ? bankCardInfo.getCardId() : null;
        ActivityFsUpdateReservePhoneNumberBinding binding = ownerActivity.binding;
        // The phone is read again from confirmInput at resend time, so an edit made after the
        // first request is what gets sent.
        stageFacade.updateCardMobile(cardId, (binding != null ? binding : null).confirmInput.getContent(), "JRSYSQY",
                new UpdateCardMobileCallback(dialog, ownerActivity, ownerActivity));
        FinanceSensorPointMethod.INSTANCE.trackAppClick_1512("重新发送", "佳物分期" + (ownerActivity.allowReSign ? "重新绑卡签约" : "更换预留手机号"), "", null, null);
    }

    @Override
    public final void onResume() {
        // Runs on every resume of the sheet, each counted as a separate exposure.
        FinanceSensorPointMethod.INSTANCE.trackCodeExposure_1512("佳物分期" + (ownerActivity.allowReSign ? "重新绑卡签约" : "更换预留手机号"), "", null, null);
    }

    @Override
    public final void onTagClicked() {
    }
}
