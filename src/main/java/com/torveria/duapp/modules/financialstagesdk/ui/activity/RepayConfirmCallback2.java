/*
 * Handles the repay confirmation request for the forward repayment page. Business errors split by
 * code. 400045 dismisses the code dialog and shows a common dialog whose action goes to
 * RepayBankCardResignListener. 70029 keeps the dialog, shows the message and clears the code. Any
 * other or missing code shows the message and dismisses the dialog. On success the dialog is
 * dismissed and, with a result, ForwardRepayResultActivity opens with the repay number and type
 * prepay.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.content.Intent;

import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog;
import com.torveria.duapp.libs.du_finance_widgets.dialog.base.FinanceBaseBottomDialog;
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.CommonDialogs;
import com.torveria.duapp.modules.financialstagesdk.model.RepayConfirmResult;
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;

import api.model.SimpleErrorMsg;
import app.resource.ResourceStrings;

import org.jetbrains.annotations.Nullable;

public final class RepayConfirmCallback2 extends DialogLoadingCallback<RepayConfirmResult> {
    public final ForwardRepaymentActivity activity;

    public RepayConfirmCallback2(ForwardRepaymentActivity context) {
        super(context, false);
        this.activity = context;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg errorMsg) {
        super.onBzError(errorMsg);
        // The code stays a boxed Integer; each comparison below checks for null before unboxing.
        Integer errCode = errorMsg != null ? errorMsg.code : null;
        ForwardRepaymentActivity context = activity;
        if (errCode != null && errCode == 400045) {
            FinanceBaseBottomDialog dialog = context.verCodeDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            String title = "";
            context.getClass();
            // The common dialog has an empty title, and its listener gets the activity.
            CommonDialogs.showDialog(context, title, ResourceStrings.getString(2131755447), ResourceStrings.getString(2131755563), new RepayBankCardResignListener(context), ResourceStrings.getString(2131757232), null, 17, false);
        } else if (errCode == null || errCode != 70029) {
            // A null errorMsg lands in this branch, so the toast gets a null message.
            ToastUtils.showToast(errorMsg != null ? errorMsg.msg : null);
            FinanceBaseBottomDialog dialog2 = context.verCodeDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
        } else {
            // The toast shows only when a dialog exists; the cast below expects verCodeDialog to
            // be a FinanceBottomVerCodeDialog whenever 70029 arrives.
            if (context.verCodeDialog != null) {
                String str = errorMsg.msg;
                ToastUtils.showToast(str);
            }
            FinanceBottomVerCodeDialog bottomVerCodeDialog = (FinanceBottomVerCodeDialog) context.verCodeDialog;
            if (bottomVerCodeDialog != null) {
                bottomVerCodeDialog.clearVerifyCode();
            }
        }
    }

    @Override
    public final void onSuccess(RepayConfirmResult obj) {
        RepayConfirmResult repayConfirmResult = (RepayConfirmResult) obj;
        super.onSuccess(repayConfirmResult);
        ForwardRepaymentActivity context = activity;
        FinanceBaseBottomDialog dialog = context.verCodeDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (repayConfirmResult != null) {
            RepayConfirmResult it = repayConfirmResult;
            String repayNo = it.getRepayApplyNo();
            if (repayNo == null) {
                // A null repay number is passed as an empty string.
                repayNo = "";
            }
            Intent intent = new Intent(context, ForwardRepayResultActivity.class);
            intent.putExtra("repayNo", repayNo);
            intent.putExtra("repayNo", repayNo);
            // This page always sends the repay type prepay.
            intent.putExtra("repayType", "prepay");
            context.startActivity(intent);
        }
    }
}
