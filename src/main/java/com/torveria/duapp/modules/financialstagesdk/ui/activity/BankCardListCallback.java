/*
 * Handles the reply to a bank-card list request. On success it toasts a fixed resource string and
 * reloads the cards through the activity. On a business error it shows either a dialog or a toast.
 * The base FinanceViewCallback handling runs first in both paths.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.CommonDialogs;
import com.torveria.duapp.modules.financialstagesdk.net.facade.FinanceViewCallback;

import api.model.SimpleErrorMsg;

import org.jetbrains.annotations.Nullable;

import app.resource.ResourceStrings;

public final class BankCardListCallback extends FinanceViewCallback<String> {
    public final BankCardListActivity activity;

    public BankCardListCallback(BankCardListActivity bankCardListActivity) {
        super(bankCardListActivity, false);
        this.activity = bankCardListActivity;
    }

    @Override // com.torveria.duapp.modules.financialstagesdk.net.facade.FinanceViewCallback
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        int i;
        super.onBzError(simpleErrorMsg);
        // A null error maps to code 0, so only a non-null error with code 65040 reaches the
        // dialog. That makes simpleErrorMsg non-null inside this branch.
        if ((simpleErrorMsg != null ? simpleErrorMsg.code : 0) == 65040) {
            CommonDialogs.showDialog(this.activity, "", simpleErrorMsg.msg, ResourceStrings.getString(2131755462),
                    new DialogDismissListener(), "", null, 8388611, true);
        } else {
            String message = simpleErrorMsg != null ? simpleErrorMsg.msg : null;
            // Any other code toasts the server message, or an empty string when the error or its
            // message is null.
            ToastUtils.showToast(message == null ? "" : message);
        }
    }

    @Override // com.torveria.duapp.modules.financialstagesdk.net.facade.FinanceViewCallback
    public final void onSuccess(String str) {
        int i;
        super.onSuccess(str);
        ToastUtils.showToast(ResourceStrings.getString(2131755461));
        this.activity.loadBankCards();
    }
}
