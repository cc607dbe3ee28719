package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.financialstagesdk.model.TransApplyResultInfo;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseCoreListenerCallback;

import api.model.SimpleErrorMsg;

import org.jetbrains.annotations.Nullable;

/**
 * Outcomes split on whether the page came from an order or the cashier. That path always ends in a
 * countdown; others close the page or handle the account status.
 */
public final class TransApplyResultCallback extends BaseCoreListenerCallback<TransApplyResultInfo> {
    public final TransApplyResultActivity ownerActivity;

    public TransApplyResultCallback(TransApplyResultActivity ownerActivity) {
        super(ownerActivity, true);
        this.ownerActivity = ownerActivity;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg errModel) {
        super.onBzError(errModel);
        int DEFAULT_FLAG = TransApplyResultActivity.DEFAULT_FLAG;
        if (ownerActivity.isFromOrderOrCashier()) {
            // From an order or the cashier, even errors lead to the 30-second countdown rather
            // than closing.
            TransApplyResultActivity.startCountDown(ownerActivity, 30);
            return;
        }
        String message = errModel == null ? null : errModel.msg;
        if (message == null) {
            message = "";
        }
        // Elsewhere the error message is toasted (empty if absent) and the page closes.
        ToastUtils.showToast(message);
        ownerActivity.finishPage();
    }

    @Override
    public final void onSuccess(TransApplyResultInfo t) {
        TransApplyResultInfo transApplyResultInfo = (TransApplyResultInfo) t;
        super.onSuccess(transApplyResultInfo);
        if (transApplyResultInfo == null) {
            int DEFAULT_FLAG = TransApplyResultActivity.DEFAULT_FLAG;
            if (ownerActivity.isFromOrderOrCashier()) {
                TransApplyResultActivity.startCountDown(ownerActivity, 30);
                return;
            }
            ownerActivity.finishPage();
            return;
        }
        int DEFAULT_FLAG = TransApplyResultActivity.DEFAULT_FLAG;
        if (ownerActivity.isFromOrderOrCashier()) {
            Integer countdownSeconds = transApplyResultInfo.getCountdownSeconds();
            // A server countdown overrides the default of 30 when present.
            TransApplyResultActivity.startCountDown(ownerActivity, countdownSeconds != null ? countdownSeconds.intValue() : 30);
        } else {
            TransApplyResultActivity.handleAccountStatus(ownerActivity, transApplyResultInfo);
        }
    }
}
