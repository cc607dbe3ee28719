/*
 * Handles a bank-card verify response for BankCardVerifyActivity. A non-null result is stored in
 * verifyModel. Then either the already open code sheet is cleared and its countdown restarted, or
 * a new sheet is created, given a phone number and a BankCardVerifyDialogListener, and shown.
 * Which path runs depends only on whether a dialog was passed to the constructor.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog;
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsBankCardVerifyBinding;
import com.torveria.duapp.modules.financialstagesdk.model.BankCardVerifyModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;

public final class BankCardVerifyCallback extends DialogLoadingCallback<BankCardVerifyModel> {
    public final BankCardVerifyActivity ownerActivity;

    /** The open code sheet on a resend (null on the first request). */
    public final FinanceBottomVerCodeDialog dialog;

    public BankCardVerifyCallback(BankCardVerifyActivity ownerActivity) {
        this(ownerActivity, null, 0);
    }

    /** A resend from the open code sheet: the new data replaces the old and its countdown restarts. */
    public BankCardVerifyCallback(BankCardVerifyActivity ownerActivity, FinanceBottomVerCodeDialog dialog, int flag) {
        super(ownerActivity, false);
        this.ownerActivity = ownerActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess(BankCardVerifyModel t) {
        BankCardVerifyModel bankCardVerifyModel = (BankCardVerifyModel) t;
        String str;
        super.onSuccess(bankCardVerifyModel);
        // A null model does nothing on either path.
        if (bankCardVerifyModel != null && this.dialog != null) {
            ownerActivity.verifyModel = bankCardVerifyModel;
            this.dialog.clearVerifyCode();
            this.dialog.startCountdown();
        } else if (bankCardVerifyModel != null) {
            ownerActivity.verifyModel = bankCardVerifyModel;
            FinanceBottomVerCodeDialog newInstance = FinanceBottomVerCodeDialog.Factory.newInstance(ownerActivity.getSupportFragmentManager(), 60);
            BankCardVerifyModel verifyModel = ownerActivity.verifyModel;
            // The phone text comes from the response's mobile. Only when that is null is the
            // number typed into mobileInput masked locally.
            if (verifyModel == null || (str = verifyModel.getMobile()) == null) {
                ActivityFsBankCardVerifyBinding binding = ownerActivity.binding;
                String str2 = (binding == null ? null : binding).mobileInput.getContent();
                // mask the middle digits of the phone number
                try {
                    // For example, "13812345678" becomes "138****5678". Input shorter than 7
                    // characters throws, and the unmasked text is shown.
                    str2 = str2.substring(0, 3) + "****" + str2.substring(7);
                } catch (Exception ignored) {
                }
                str = str2;
            }
            newInstance.setPhoneNumber(str);
            newInstance.setListener(new BankCardVerifyDialogListener(ownerActivity));
            newInstance.showDialog();
        }
    }
}
