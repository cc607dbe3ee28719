/*
 * Click handler for the large-payment help dialog that notifies the dialog's listener through
 * onHidden, when one is set, and then reports the click to the analytics auto-tracker.
 */
package com.torveria.duapp.modules.pay.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class LargePaymentHelpActionListener implements View.OnClickListener {
    public final LargePaymentHelpDialog dialog;

    public LargePaymentHelpActionListener(LargePaymentHelpDialog largePaymentHelpDialog) {
        this.dialog = largePaymentHelpDialog;
    }

    @Override
    public final void onClick(View view) {
        LargePaymentHelpDialog.LargePaymentHelpListener largePaymentHelpListener = this.dialog.listener;
        if (largePaymentHelpListener != null) {
            // The dialog is not dismissed here; any hiding is left to the listener.
            largePaymentHelpListener.onHidden();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
