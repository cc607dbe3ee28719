/*
 * Closes the transaction password dialog on confirm: hides the keyboard while the dialog is still
 * showing, dismisses it, then reports the click to analytics.
 */
package com.torveria.duapp.modules.du_mall_common.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class PwdDialogConfirmClickListener implements View.OnClickListener {
    public final BottomTransactionPwdDialog dialog;

    public PwdDialogConfirmClickListener(BottomTransactionPwdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        dialog.hideKeyboard();
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }
}
