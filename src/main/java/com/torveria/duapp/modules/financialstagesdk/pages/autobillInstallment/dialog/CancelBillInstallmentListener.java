/*
 * Starts a bill-installment cancellation from a confirm alert and closes the more-action dialog
 * once the cancellation succeeds. The listener runs when the alert's button is clicked and calls
 * FinancialStageFacade.cancelBillInstallment. It passes a nested callback that holds the
 * more-action dialog, and that callback's onSuccess runs the base handling first and then
 * dismisses the dialog.
 */
package com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.dialog.DuCommonDialog;
import com.torveria.duapp.modules.financialstagesdk.net.facade.FinanceViewCallback;

import app.applystatus.FinancialStageFacade;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CancelBillInstallmentListener implements DuCommonDialog.DialogListener {
    public final AutoBillInstallmentMoreActionDialog dialog;

    public CancelBillInstallmentListener(AutoBillInstallmentMoreActionDialog autoBillInstallmentMoreActionDialog) {
        this.dialog = autoBillInstallmentMoreActionDialog;
    }

    /**
     * requireActivity throws IllegalStateException if the alert fragment is no longer attached, so
     * this must run while the alert still has an activity.
     */
    @Override // com.torveria.duapp.common.dialog.DuCommonDialog.DialogListener
    public final void onClick(@NotNull DialogFragment dialogFragment) {
        // The more-action sheet closed when its row was tapped, so the activity is the one of the alert that is clicked.
        FinancialStageFacade.INSTANCE.cancelBillInstallment(new CancelBillInstallmentCallback(this.dialog, dialogFragment.requireActivity()));
    }

    public static final class CancelBillInstallmentCallback extends FinanceViewCallback<Object> {
        public final AutoBillInstallmentMoreActionDialog dialog;

        public CancelBillInstallmentCallback(AutoBillInstallmentMoreActionDialog autoBillInstallmentMoreActionDialog, FragmentActivity fragmentActivity) {
            super(fragmentActivity, false);
            this.dialog = autoBillInstallmentMoreActionDialog;
        }

        @Override // com.torveria.duapp.modules.financialstagesdk.net.facade.FinanceViewCallback
        public final void onSuccess(@Nullable Object obj) {
            super.onSuccess(obj);
            // dismissAllowingStateLoss lets the close happen even after the activity has saved its
            // state, where a plain dismiss would throw. This callback closes the dialog only on
            // success.
            this.dialog.dismissAllowingStateLoss();
        }
    }
}
