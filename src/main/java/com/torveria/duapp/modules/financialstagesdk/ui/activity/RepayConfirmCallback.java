/*
 * Serves two repayment screens. Built with RepaymentMinActivity, it acts as the pay service
 * ResultCallback; built with RepaymentActivity, it handles the confirm request's business errors
 * and success. onResult reads the minimum-payment fields and opens RepayResultActivity after a
 * successful payment, tagged as a minimum or standard repayment. onBzError and onSuccess read the
 * RepaymentActivity field and act on that activity's verification code dialog, from clearing the
 * entered code to opening the result page or a re-contract dialog.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.content.Intent;
import android.content.Context;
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

import com.torveria.duapp.modules.financialstagesdk.model.repay.RepayPreConfirmModel;
import com.torveria.duapp.modules.router.service.IPayService;

import finance.tracking.InstallmentTracker;

/**
 * Opens the repay result page only when the payment succeeds; a failed or cancelled payment does
 * nothing.
 * As the request callback of the verification-code dialog flow (RepaymentActivity), handles the
 * repayment confirmation result.
 */
public final class RepayConfirmCallback extends DialogLoadingCallback implements IPayService.ResultCallback {
    /**
     * Set only by the minimum-payment constructor and null otherwise; onResult uses it as the
     * Intent context and to start the result page.
     */
    public final RepaymentMinActivity activity;
    /**
     * Set only by the RepaymentActivity constructor; onBzError and onSuccess read it.
     */
    public final RepaymentActivity repaymentActivity;
    public final RepayPreConfirmModel repayPreConfirm;
    /**
     * Its presence, not its value, selects the minimum-payment labels in onResult.
     */
    public final Long minPayNo;

    public RepayConfirmCallback(Long l, RepaymentMinActivity repaymentMinActivity, RepayPreConfirmModel repayPreConfirmModel) {
        super(repaymentMinActivity, false);
        this.repaymentActivity = null;
        this.minPayNo = l;
        this.activity = repaymentMinActivity;
        this.repayPreConfirm = repayPreConfirmModel;
    }

    public RepayConfirmCallback(RepaymentActivity repaymentActivity) {
        super(repaymentActivity, false);
        this.repaymentActivity = repaymentActivity;
        this.activity = null;
        this.repayPreConfirm = null;
        this.minPayNo = null;
    }

    @Override
    public final void onResult(boolean z) {
        if (z) {
            // A present minimum pay number means a minimum payment, otherwise a standard repayment
            Long minPayNo = this.minPayNo;
            // For example, a non-null minPayNo tracks minPaySuccess and later sets repay_type to
            // min_pay; a null one gives repaySuccess and standard_repay.
            InstallmentTracker.trackRepaymentMin(6, minPayNo != null ? "minPaySuccess" : "repaySuccess", null);
            String repayApplyNo = this.repayPreConfirm.getRepayApplyNo();
            // A missing apply number is sent as an empty repayNo extra.
            String repayNo = repayApplyNo == null ? "" : repayApplyNo;
            String repayType = minPayNo == null ? "standard_repay" : "min_pay";
            Intent intent = new Intent(this.activity, RepayResultActivity.class);
            intent.putExtra("repayNo", repayNo);
            intent.putExtra("repay_type", repayType);
            // container_type is fixed to "0" on this path, while onSuccess passes null for it.
            intent.putExtra("container_type", "0");
            this.activity.startActivity(intent);
        }
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        Integer num;
        // The base handling runs before any of the three branches below.
        super.onBzError(simpleErrorMsg);
        if (simpleErrorMsg != null) {
            num = simpleErrorMsg.code;
        } else {
            num = null;
        }
        RepaymentActivity repaymentActivity = this.repaymentActivity;
        // Only this branch leaves the dialog open; both other branches dismiss it.
        if (num != null && num.intValue() == 70029) {
            FinanceBaseBottomDialog financeBaseBottomDialog = repaymentActivity.getVerCodeDialog();
            if (financeBaseBottomDialog != null) {
                ToastUtils.showToast(simpleErrorMsg.msg);
            }
            FinanceBottomVerCodeDialog financeBottomVerCodeDialog = repaymentActivity.getVerCodeDialog();
            if (financeBottomVerCodeDialog != null) {
                financeBottomVerCodeDialog.clearVerifyCode();
            }
        } else if (num == null || num.intValue() != 400045) {
            ToastUtils.showToast(simpleErrorMsg != null ? simpleErrorMsg.msg : null);
            FinanceBaseBottomDialog financeBaseBottomDialog2 = repaymentActivity.getVerCodeDialog();
            if (financeBaseBottomDialog2 != null) {
                financeBaseBottomDialog2.dismiss();
            }
        } else {
            // Code 400045 dismisses the dialog and shows a centered common dialog whose action is
            // RepaymentActivity.ReContractDialogAction.
            FinanceBaseBottomDialog financeBaseBottomDialog3 = repaymentActivity.getVerCodeDialog();
            if (financeBaseBottomDialog3 != null) {
                financeBaseBottomDialog3.dismiss();
            }
            FsMallCommonDialog.showCommonDialog(repaymentActivity,
                    new FsMallDialogBasicModel(null, ResourceStrings.getString(2131755447), android.view.Gravity.CENTER, null, null,
                    ResourceStrings.getString(2131757232), null, ResourceStrings.getString(2131755563), null,
                    new RepaymentActivity.ReContractDialogAction(repaymentActivity), null, null, true,
                    com.torveria.duapp.modules.financialstagesdk.model.FsMallDialogType.NORMAL, false, false, null, null, null, true,
                    "dialogTag"));
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // The result is cast to RepayConfirmResult only for the base call; none of its fields is
        // read here.
        super.onSuccess((RepayConfirmResult) obj);
        RepaymentActivity repaymentActivity = this.repaymentActivity;
        FinanceBaseBottomDialog financeBaseBottomDialog = repaymentActivity.getVerCodeDialog();
        if (financeBaseBottomDialog != null) {
            financeBaseBottomDialog.dismiss();
        }
        // The dialog is looked up again after dismiss to borrow its Context; if it is null or
        // detached with no Context, no result page is opened.
        Fragment fragment = repaymentActivity.getVerCodeDialog();
        if (fragment != null) {
            Context context = fragment.getContext();
            if (context != null) {
                // The apply number comes from RepaymentActivity, not from the response, and
                // defaults to an empty string.
                String str = repaymentActivity.getRepayApplyNo();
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
