/*
 * Click handler that dismisses the large-payment help dialog and then reports the click to the
 * analytics auto-tracker; the dialog's listener is not notified.
 */
package com.torveria.duapp.modules.pay.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class LargePaymentHelpCloseListener implements View.OnClickListener {
    public final LargePaymentHelpDialog dialog;

    public LargePaymentHelpCloseListener(LargePaymentHelpDialog largePaymentHelpDialog) {
        this.dialog = largePaymentHelpDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
