/*
 * Dialog click handler on the repayment page that opens bank card verification for the repay
 * scene. It passes on the verify parameter and repay apply result captured at construction, then
 * dismisses the dialog.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.modules.financialstagesdk.BankCardVerifySceneType;
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.DialogHost;
import com.torveria.duapp.modules.financialstagesdk.model.RepayApplyResult;

import app.bindcard.FinanceRouter;

public final class RepayConfirmListener implements DialogHost.DialogClickListener {
    public final RepaymentActivity activity;
    public final String verifyParam;
    public final RepayApplyResult repayApplyResult;

    public RepayConfirmListener(RepaymentActivity repaymentActivity, String str, RepayApplyResult repayApplyResult) {
        this.activity = repaymentActivity;
        this.verifyParam = str;
        this.repayApplyResult = repayApplyResult;
    }

    @Override
    public final void onDialogClick(DialogHost dialogHost) {
        int defaultPosition = RepaymentActivity.DEFAULT_POSITION;
        int sceneType = BankCardVerifySceneType.SCENE_TYPE_REPAY.getSceneType();
        RepaymentActivity repaymentActivity = this.activity;
        String fundChannelCode = repaymentActivity.getViewModel().getFundChannelCode();
        // Request code 1004; payLogNum keeps its default "". The fund channel code comes from the
        // view model at click time, not at construction.
        FinanceRouter.openBankCardVerify(repaymentActivity, sceneType, 1004, this.verifyParam, this.repayApplyResult, "", fundChannelCode);
        // The dialog is dismissed after the verify screen has been requested, on each click.
        dialogHost.dismiss();
    }
}
