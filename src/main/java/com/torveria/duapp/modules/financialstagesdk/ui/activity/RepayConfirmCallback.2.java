package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog;
import com.torveria.duapp.libs.du_finance_widgets.dialog.base.FinanceBaseBottomDialog;
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.FsMallCommonDialog;
import com.torveria.duapp.modules.financialstagesdk.model.FsMallDialogBasicModel;
import com.torveria.duapp.modules.financialstagesdk.model.RepayConfirmResult;
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;

import api.model.SimpleErrorMsg;
import app.resource.ResourceStrings;

import org.jetbrains.annotations.Nullable;

/**
 * Handles the repayment confirmation result for the verification-code dialog flow.
 */
public final class RepayConfirmCallback extends DialogLoadingCallback {
    public final RepaymentActivity activity;

    public RepayConfirmCallback(RepaymentActivity repaymentActivity) {
        super(repaymentActivity, false);
        this.activity = repaymentActivity;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        Integer num;
        super.onBzError(simpleErrorMsg);
        if (simpleErrorMsg != null) {
            num = simpleErrorMsg.code;
        } else {
            num = null;
        }
        RepaymentActivity repaymentActivity = this.activity;
        // Code 70029 keeps the code dialog open and clears the entered code. The toast is shown
        // only while the dialog exists.
        if (num != null && num.intValue() == 70029) {
            FinanceBaseBottomDialog financeBaseBottomDialog = repaymentActivity.verCodeDialog;
            if (financeBaseBottomDialog != null) {
                ToastUtils.showToast(simpleErrorMsg.message);
            }
            FinanceBottomVerCodeDialog financeBottomVerCodeDialog = repaymentActivity.verCodeDialog;
            if (financeBottomVerCodeDialog != null) {
                financeBottomVerCodeDialog.clearVerifyCode();
            }
        } else if (num == null || num.intValue() != 400045) {
            ToastUtils.showToast(simpleErrorMsg != null ? simpleErrorMsg.message : null);
            FinanceBaseBottomDialog financeBaseBottomDialog2 = repaymentActivity.verCodeDialog;
            if (financeBaseBottomDialog2 != null) {
                financeBaseBottomDialog2.dismiss();
            }
        } else {
            // Code 400045 closes the dialog and shows the re-contract dialog instead of a toast.
            FinanceBaseBottomDialog financeBaseBottomDialog3 = repaymentActivity.verCodeDialog;
            if (financeBaseBottomDialog3 != null) {
                financeBaseBottomDialog3.dismiss();
            }
            FsMallCommonDialog.showDialog(repaymentActivity,
                    new FsMallDialogBasicModel(null, ResourceStrings.getString(2131755447), 0, null, null, ResourceStrings.getString(2131757232),
                    null, ResourceStrings.getString(2131755563), null, new RepaymentActivity$showReContractDialog$1(repaymentActivity), null, null,
                    null, null, false, false, null, null, null, false, null, 2096477, null));
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        super.onSuccess((RepayConfirmResult) obj);
        RepaymentActivity repaymentActivity = this.activity;
        // The result screen is started from this dialog's context, so if the dialog or its context
        // is null, no result screen opens.
        FinanceBaseBottomDialog financeBaseBottomDialog = repaymentActivity.verCodeDialog;
        if (financeBaseBottomDialog != null) {
            financeBaseBottomDialog.dismiss();
        }
        Fragment fragment = repaymentActivity.verCodeDialog;
        if (fragment != null) {
            Context context = fragment.getContext();
            if (context != null) {
                String str = repaymentActivity.repayApplyNo;
                // A missing apply number is sent as an empty repayNo extra.
                if (str == null) {
                    str = "";
                }
                Intent intent = new Intent(context, RepayResultActivity.class);
                intent.putExtra("repayNo", str);
                intent.putExtra("repay_type", (String) null);
                intent.putExtra("container_type", (String) null);
                context.startActivity(intent);
            }
        }
    }
}
