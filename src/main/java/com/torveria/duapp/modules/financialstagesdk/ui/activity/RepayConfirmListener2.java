/*
 * Receives the pay selector result for a repayment. On success it opens RepayResultActivity with
 * the repayment apply number from the pre-confirm model. On failure it does nothing.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.content.Intent;

import com.torveria.duapp.modules.financialstagesdk.model.repay.RepayPreConfirmModel;
import com.torveria.duapp.modules.router.service.IPayService;

public final class RepayConfirmListener2 implements IPayService.ResultCallback {

    public final RepaymentActivity activity;
    public final RepayPreConfirmModel repayModel;

    public RepayConfirmListener2(RepaymentActivity repaymentActivity, RepayPreConfirmModel repayPreConfirmModel) {
        this.activity = repaymentActivity;
        this.repayModel = repayPreConfirmModel;
    }

    @Override // com.torveria.duapp.modules.router.service.IPayService.ResultCallback
    public final void onResult(boolean z) {
        if (z) {
            // A null apply number is sent as an empty repayNo extra.
            String repayApplyNo = this.repayModel.getRepayApplyNo();
            if (repayApplyNo == null) {
                repayApplyNo = "";
            }
            RepaymentActivity repaymentActivity = this.activity;
            // repay_type and container_type are put as null string extras.
            repaymentActivity.startActivity(new Intent(repaymentActivity, (Class<?>) RepayResultActivity.class).putExtra("repayNo", repayApplyNo).putExtra("repay_type", (String) null).putExtra("container_type", (String) null));
        }
    }
}
