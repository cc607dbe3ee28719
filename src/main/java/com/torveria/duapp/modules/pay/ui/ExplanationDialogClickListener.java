/*
 * Opens the phone-number explanation dialog on CashAccountVerifyBankCardActivity when its view is
 * clicked. It builds a CommonDialog around the dialog_validity_period layout, lets
 * ExplanationDialogBinder fill it, and then reports the click to the Sensors Data tracker.
 */
package com.torveria.duapp.modules.pay.ui;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.dialog.commondialog.CommonDialog;
import com.torveria.duapp.common.dialog.commondialog.CommonDialogController;
import com.torveria.duapp.modules.pay.R;

public final class ExplanationDialogClickListener implements View.OnClickListener {
    public final CashAccountVerifyBankCardActivity activity;

    public ExplanationDialogClickListener(CashAccountVerifyBankCardActivity cashAccountVerifyBankCardActivity) {
        this.activity = cashAccountVerifyBankCardActivity;
    }

    @Override
    public final void onClick(View view) {
        // The type is fixed to PHONE_NUM. One layout serves every explanation type, and the binder
        // decides what it shows.
        CashAccountVerifyBankCardActivity.ExplanationType explanationType = CashAccountVerifyBankCardActivity.ExplanationType.PHONE_NUM;
        CashAccountVerifyBankCardActivity cashAccountVerifyBankCardActivity = this.activity;
        CommonDialog.Builder builder = new CommonDialog.Builder(cashAccountVerifyBankCardActivity);
        CommonDialogController.Params params = builder.params;
        params.layoutRes = R.layout.dialog_validity_period;
        builder.setWidthRatio(0.75F);
        // 17 is Gravity.CENTER. The dialog takes 75% of the width, dims the background by half,
        // and can be cancelled, including by touching outside it.
        params.gravity = 17;
        params.dimAmount = 0.5F;
        params.cancelable = true;
        params.cancelableOnTouchOutside = true;
        builder.setContent(new ExplanationDialogBinder(explanationType));
        builder.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
