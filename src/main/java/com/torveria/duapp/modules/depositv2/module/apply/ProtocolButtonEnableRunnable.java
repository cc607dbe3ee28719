/*
 * Unlocks the sell-protocol screen when its reading wait ends. ProtocolCountDownTimer posts it to
 * the UI thread from onFinish. It sets the first text view's label to the already-read-and-submit
 * string and enables both the first and second text views. Each step reads the binding from the
 * activity again.
 */
package com.torveria.duapp.modules.depositv2.module.apply;

import com.torveria.duapp.modules.deposit.R;
import com.torveria.duapp.modules.deposit.databinding.DepositActivitySellProtocolShowBinding;

public final class ProtocolButtonEnableRunnable implements Runnable {
    public final InsureSellProtocolActivity activity;

    public ProtocolButtonEnableRunnable(InsureSellProtocolActivity insureSellProtocolActivity) {
        this.activity = insureSellProtocolActivity;
    }

    @Override
    public final void run() {
        InsureSellProtocolActivity insureSellProtocolActivity = this.activity;
        // If the activity is already finishing, no view is updated, so a screen that is being torn
        // down is left alone.
        if (!insureSellProtocolActivity.isFinishing()) {
            DepositActivitySellProtocolShowBinding depositActivitySellProtocolShowBinding = insureSellProtocolActivity.binding;
            if (depositActivitySellProtocolShowBinding == null) {
                depositActivitySellProtocolShowBinding = null;
            }
            // The label is changed before either view is enabled.
            depositActivitySellProtocolShowBinding.firstTextView.setText(insureSellProtocolActivity.getResources().getString(R.string.deposit_already_read_agreements_and_submit));
            DepositActivitySellProtocolShowBinding depositActivitySellProtocolShowBinding2 = insureSellProtocolActivity.binding;
            if (depositActivitySellProtocolShowBinding2 == null) {
                depositActivitySellProtocolShowBinding2 = null;
            }
            depositActivitySellProtocolShowBinding2.firstTextView.setEnabled(true);
            DepositActivitySellProtocolShowBinding depositActivitySellProtocolShowBinding3 = insureSellProtocolActivity.binding;
            (depositActivitySellProtocolShowBinding3 != null ? depositActivitySellProtocolShowBinding3 : null).secondTextView.setEnabled(true);
        }
    }
}
