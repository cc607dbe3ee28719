/*
 * Click handler that closes the UnBindCardSelectCardTypeDialog it was built with and then reports
 * the click to the Sensors auto-tracker. It works the same way as the repayment detail dismiss
 * listener.
 */
package com.torveria.duapp.modules.pay.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class UnBindCardDismissListener implements View.OnClickListener {
    public final UnBindCardSelectCardTypeDialog dialog;

    public UnBindCardDismissListener(UnBindCardSelectCardTypeDialog unBindCardSelectCardTypeDialog) {
        this.dialog = unBindCardSelectCardTypeDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UnBindCardSelectCardTypeDialog unBindCardSelectCardTypeDialog = this.dialog;
        unBindCardSelectCardTypeDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
