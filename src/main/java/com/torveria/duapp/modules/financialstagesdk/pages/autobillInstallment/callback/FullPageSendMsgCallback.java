/*
 * Handles the reply to an auto-bill installment send-message request in the full-page flow. On a
 * first send, it creates a bottom verification-code dialog on the activity's fragment manager and
 * sets its hint and masked phone text from the MessageModel. It then attaches a
 * FullPageVerifyCodeDialogListener and shows the dialog. On a resend, which that listener starts
 * with showDialog true, only the base handling runs, so the existing dialog remains.
 */
package com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.callback;

import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog;
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.model.LabelItem;
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.model.MessageModel;
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.ui.AutoBillInstallmentActivity;

public final class FullPageSendMsgCallback extends DialogLoadingCallback<MessageModel> {
    public final AuBillInstallmentFullPageCallBack callBack;
    public final boolean showDialog;

    public FullPageSendMsgCallback(boolean showDialog, AuBillInstallmentFullPageCallBack auBillInstallmentFullPageCallBack, AutoBillInstallmentActivity autoBillInstallmentActivity) {
        super(autoBillInstallmentActivity, false);
        this.showDialog = showDialog;
        this.callBack = auBillInstallmentFullPageCallBack;
    }

    @Override
    public final void onSuccess(MessageModel data) {
        MessageModel messageModel = (MessageModel) data;
        super.onSuccess(messageModel);
        // true marks a resend from a dialog that is already open, so no second dialog is created.
        if (!this.showDialog) {
            int defaultValue = FinanceBottomVerCodeDialog.DEFAULT_VALUE;
            FinanceBottomVerCodeDialog dialog = FinanceBottomVerCodeDialog.Factory.newInstance(this.callBack.activity.getSupportFragmentManager(), 60);
            LabelItem verifyCodePlaceholder = messageModel != null ? messageModel.getVerifyCodePlaceholder() : null;
            String hint = "";
            // Falls back to an empty hint when the model, the placeholder or its text is null.
            String text = verifyCodePlaceholder != null ? verifyCodePlaceholder.getText() : null;
            if (text == null) {
                text = hint;
            }
            dialog.setHintText(text);
            String verifyCodeHint = messageModel != null ? messageModel.getVerifyCodeHint() : null;
            if (verifyCodeHint != null) {
                hint = verifyCodeHint;
            }
            // Keeps characters 0 to 2, puts four asterisks in place of indices 3 to 6, and keeps
            // the rest. For example, "abcdefghijk" becomes "abc****hijk". A hint under 7
            // characters, the empty fallback included, makes substring throw, and the hint is then
            // shown unmasked.
            try {
                StringBuilder sb = new StringBuilder();
                sb.append(hint.substring(0, 3));
                sb.append("****");
                sb.append(hint.substring(7));
                hint = sb.toString();
            } catch (Exception ignored) {
            }
            dialog.setPhoneNumber(hint);
            // A fresh listener per dialog, tied to the same full-page callBack, so code entry and
            // resend stay in this flow.
            dialog.setListener(new FullPageVerifyCodeDialogListener(this.callBack));
            dialog.showDialog();
        }
    }
}
