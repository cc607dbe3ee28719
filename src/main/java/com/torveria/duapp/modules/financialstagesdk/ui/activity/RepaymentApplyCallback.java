/*
 * Ties a repayment application request to a verification-code dialog. onStart turns the dialog's
 * loading state on, and onFailed and onSuccess turn it off. Success also clears the entered code
 * and starts the countdown. When the result carries a repayApplyNo, it is stored on the activity.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog;
import com.torveria.duapp.modules.financialstagesdk.model.RepayApplyResult;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback;

import api.model.SimpleErrorMsg;

import org.jetbrains.annotations.Nullable;

public final class RepaymentApplyCallback extends BaseNetCallback<RepayApplyResult> {
    public final RepaymentActivity activity;
    public final FinanceBottomVerCodeDialog dialog;

    public RepaymentApplyCallback(RepaymentActivity context, FinanceBottomVerCodeDialog dialog) {
        super(context);
        this.activity = context;
        this.dialog = dialog;
    }

    @Override
    public final void onFailed(@Nullable SimpleErrorMsg error) {
        super.onFailed(error);

        dialog.onVisibilityChanged(false);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Turned on before the request, to be turned off in both the failure and the success path.
        dialog.onVisibilityChanged(true);
    }

    @Override
    public final void onSuccess(RepayApplyResult obj) {
        RepayApplyResult repayApplyResult = (RepayApplyResult) obj;
        super.onSuccess(repayApplyResult);
        dialog.onVisibilityChanged(false);
        dialog.clearVerifyCode();
        dialog.startCountdown();
        if (repayApplyResult != null) {
            RepaymentActivity context = activity;
            String repayApplyNo = repayApplyResult.getRepayApplyNo();
            // A null number leaves the activity's previous value unchanged.
            if (repayApplyNo != null) {
                context.setRepayApplyNo(repayApplyNo);
            }
        }
    }
}
