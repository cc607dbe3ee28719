package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.content.Context;

import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog;
import com.torveria.duapp.modules.financialstagesdk.model.BindCardModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;

/**
 * Handles the reserve-phone update that the code sheet sends again on resend: the new bind model
 * (its auth id goes with the confirm) replaces the old one and the countdown starts over.
 */
public final class UpdateCardMobileCallback extends BaseNetCallback<BindCardModel> {
    public final FinanceBottomVerCodeDialog dialog;
    public final UpdateReservePhoneNumberActivity activity;

    public UpdateCardMobileCallback(FinanceBottomVerCodeDialog financeBottomVerCodeDialog, UpdateReservePhoneNumberActivity updateReservePhoneNumberActivity, Context context) {
        super(context);
        this.dialog = financeBottomVerCodeDialog;
        this.activity = updateReservePhoneNumberActivity;
    }

    @Override
    public void onStart() {
        super.onStart();
        this.dialog.onVisibilityChanged(true);
    }

    @Override
    public void onSuccess(BindCardModel bindCardModel) {
        super.onSuccess(bindCardModel);
        this.dialog.onVisibilityChanged(false);
        if (bindCardModel != null) {
            this.activity.bindCardModel = bindCardModel;
            this.dialog.clearVerifyCode();
            this.dialog.startCountdown();
        }
    }

    @Override
    public void onFailed(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onFailed(simpleErrorMsg);
        this.dialog.onVisibilityChanged(false);
    }
}
