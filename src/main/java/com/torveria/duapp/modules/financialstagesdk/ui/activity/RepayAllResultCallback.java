/*
 * Receives the outcome of a pay-service call made from ForwardRepayMinHawkActivity. On success it
 * opens ForwardRepayResultActivity with the repay apply number from the pre-confirm model and the
 * repay type "mini_repay_all". On failure it does nothing.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.content.Intent;

import com.torveria.duapp.modules.financialstagesdk.model.repay.RepayPreConfirmModel;
import com.torveria.duapp.modules.router.service.IPayService;

public final class RepayAllResultCallback implements IPayService.ResultCallback {
    public final ForwardRepayMinHawkActivity activity;
    /**
     * Pre-confirm data captured at construction; only its repay apply number is read.
     */
    public final RepayPreConfirmModel model;

    public RepayAllResultCallback(ForwardRepayMinHawkActivity forwardRepayMinHawkActivity, RepayPreConfirmModel repayPreConfirmModel) {
        this.activity = forwardRepayMinHawkActivity;
        this.model = repayPreConfirmModel;
    }

    @Override // com.torveria.duapp.modules.router.service.IPayService.ResultCallback
    public final void onResult(boolean z) {
        int i = ForwardRepayMinHawkActivity.DEFAULT_CODE;
        if (z) {
            String repayApplyNo = this.model.getRepayApplyNo();
            // A null apply number is sent as an empty string, so the result screen gets a non-null
            // repayNo extra.
            if (repayApplyNo == null) {
                repayApplyNo = "";
            }
            ForwardRepayMinHawkActivity forwardRepayMinHawkActivity = this.activity;
            Intent intent = new Intent(forwardRepayMinHawkActivity, ForwardRepayResultActivity.class);
            intent.putExtra("repayNo", repayApplyNo);
            intent.putExtra("repayNo", repayApplyNo);
            intent.putExtra("repayType", "mini_repay_all");
            forwardRepayMinHawkActivity.startActivity(intent);
        }
    }
}
