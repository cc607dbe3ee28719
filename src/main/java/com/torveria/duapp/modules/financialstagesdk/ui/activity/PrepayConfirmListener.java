/*
 * Payment result callback for a prepayment. On success it opens ForwardRepayResultActivity from
 * the forward repayment screen, passing the repay application number and the type "prepay"; on
 * failure it does nothing.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.content.Intent;

import com.torveria.duapp.modules.financialstagesdk.model.repay.RepayPreConfirmModel;
import com.torveria.duapp.modules.router.service.IPayService;

public final class PrepayConfirmListener implements IPayService.ResultCallback {

    public final ForwardRepaymentActivity activity;
    public final RepayPreConfirmModel model;

    public PrepayConfirmListener(ForwardRepaymentActivity forwardRepaymentActivity, RepayPreConfirmModel repayPreConfirmModel) {
        this.activity = forwardRepaymentActivity;
        this.model = repayPreConfirmModel;
    }

    @Override
    public final void onResult(boolean success) {
        if (success) {
            Intent intent = new Intent(this.activity, ForwardRepayResultActivity.class);
            String repayApplyNo = this.model.getRepayApplyNo();
            // A null application number is sent as an empty string, so the extra is always present
            // as a String.
            if (repayApplyNo == null) {
                repayApplyNo = "";
            }
            intent.putExtra("repayNo", repayApplyNo);
            intent.putExtra("repayNo", repayApplyNo);
            intent.putExtra("repayType", "prepay");
            this.activity.startActivity(intent);
        }
    }
}
