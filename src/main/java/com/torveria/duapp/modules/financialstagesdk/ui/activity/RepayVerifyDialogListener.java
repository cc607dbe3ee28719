/*
 * Dialog button handler that sends the user from forward repayment to bank-card verification for
 * the given card and repay-apply result, then dismisses the dialog.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.modules.financialstagesdk.BankCardVerifySceneType;
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.DialogHost;
import com.torveria.duapp.modules.financialstagesdk.model.RepayApplyResult;

import app.bindcard.FinanceRouter;

public final class RepayVerifyDialogListener implements DialogHost.DialogClickListener {
    public final ForwardRepaymentActivity activity;
    /**
     * The card id and the apply result are captured when the listener is built and passed
     * unchanged to the router.
     */
    public final String cardId;
    public final RepayApplyResult repayApplyResult;

    public RepayVerifyDialogListener(ForwardRepaymentActivity forwardRepaymentActivity, String str, RepayApplyResult repayApplyResult) {
        this.activity = forwardRepaymentActivity;
        this.cardId = str;
        this.repayApplyResult = repayApplyResult;
    }

    @Override
    public final void onDialogClick(DialogHost dialogHost) {
        int defaultInt = ForwardRepaymentActivity.DEFAULT_INT;
        // Uses the repay scene type, request code 1004 and an empty string argument, along with
        // the activity's fund channel code as read at click time.
        FinanceRouter.INSTANCE.openBankCardVerify(this.activity, BankCardVerifySceneType.SCENE_TYPE_REPAY.getSceneType(), 1004, this.cardId, this.repayApplyResult, "", this.activity.fundChannelCode);
        dialogHost.dismiss();
    }
}
