package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.content.Intent;

import com.torveria.duapp.modules.financialstagesdk.model.repay.RepayPreConfirmModel;
import com.torveria.duapp.modules.router.service.IPayService;

import finance.tracking.InstallmentTracker;

/**
 * Opens the repay result page only when the payment succeeds; a failed or cancelled payment does
 * nothing.
 */
public final class RepayConfirmCallback implements IPayService.ResultCallback {
    public final RepaymentMinActivity activity;
    public final RepayPreConfirmModel repayPreConfirm;
    public final Long minPayNo;

    public RepayConfirmCallback(Long l, RepaymentMinActivity repaymentMinActivity, RepayPreConfirmModel repayPreConfirmModel) {
        this.minPayNo = l;
        this.activity = repaymentMinActivity;
        this.repayPreConfirm = repayPreConfirmModel;
    }

    @Override
    public final void onResult(boolean z) {
        if (z) {
            // A present minimum pay number means a minimum payment, otherwise a standard repayment
            Long minPayNo = this.minPayNo;
            InstallmentTracker.track(6, minPayNo != null ? "minPaySuccess" : "repaySuccess", null);
            String repayApplyNo = this.repayPreConfirm.getRepayApplyNo();
            // A missing repay apply number becomes an empty string, so the result page always gets
            // a repayNo extra.
            String repayNo = repayApplyNo == null ? "" : repayApplyNo;
            // The same null check on minPayNo picks both the tracking event and this type, so the
            // two always agree.
            String repayType = minPayNo == null ? "standard_repay" : "min_pay";
            Intent intent = new Intent(this.activity, RepayResultActivity.class);
            intent.putExtra("repayNo", repayNo);
            intent.putExtra("repay_type", repayType);
            intent.putExtra("container_type", "0");
            this.activity.startActivity(intent);
        }
    }
}
