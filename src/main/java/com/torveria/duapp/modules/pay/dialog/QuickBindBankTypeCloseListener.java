/*
 * Click handler that dismisses the quick-bind bank type dialog and then reports the click to the
 * analytics auto-tracker, without starting any binding.
 */
package com.torveria.duapp.modules.pay.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class QuickBindBankTypeCloseListener implements View.OnClickListener {
    public final QuickBindChoseBankTypeDialog dialog;

    public QuickBindBankTypeCloseListener(QuickBindChoseBankTypeDialog quickBindChoseBankTypeDialog) {
        this.dialog = quickBindChoseBankTypeDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
