package com.torveria.duapp.common.manager;

import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;
import com.torveria.duapp.modules.pay.databinding.ActivityBankCardSuccessBinding;
import com.torveria.duapp.modules.pay.ui.BindCardSuccessActivity;

/**
 * OK of the bind-card success page's leave dialog (no trade password yet): closes the dialog and
 * opens the set-password page through the page's own set-password entry.
 */
public final class LeaveConfirmListener implements CommonDialog2.CommonDialogButtonListener {
    public final BindCardSuccessActivity activity;

    public LeaveConfirmListener(BindCardSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(CommonDialog2 dialog) {
        // The dialog's controller leaves dismissing to the listener.
        dialog.dismiss();
        ActivityBankCardSuccessBinding binding = activity.getBinding();
        if (binding != null) {
            // The entry's click listener (set in initData when there is no trade password)
            // launches the set-password page on the page's result launcher.
            binding.tvSetTransactionPassword.performClick();
        }
    }
}
