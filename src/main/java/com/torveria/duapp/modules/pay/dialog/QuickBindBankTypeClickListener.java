/*
 * Click handler that starts card binding on the quick-bind bank type dialog without a certify id,
 * then reports the click to the analytics auto-tracker.
 */
package com.torveria.duapp.modules.pay.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class QuickBindBankTypeClickListener implements View.OnClickListener {
    public final QuickBindChoseBankTypeDialog dialog;

    public QuickBindBankTypeClickListener(QuickBindChoseBankTypeDialog quickBindChoseBankTypeDialog) {
        this.dialog = quickBindChoseBankTypeDialog;
    }

    @Override
    public final void onClick(View view) {
        // null marks the direct path; QuickBindCertifyResultCallback passes a certify id instead.
        this.dialog.bindCard(null);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
