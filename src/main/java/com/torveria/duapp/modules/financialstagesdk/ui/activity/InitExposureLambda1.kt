/*
 * Reports the first-repayment exposure when a view is shown; it ignores the view and reads the
 * selected installment model, which may be null.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.view.View
import app.text3.concatIntAndText
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.financialstagesdk.R
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod

class InitExposureLambda1(
    private val activity: FinanceStageDialogActivity
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        val model = activity.viewModel.selectInstallmentModelLd.value
        // With no model, the button text is empty and the installment label is built from 0;
        // activityId joins title and subtitle with no separator, so "A" and "B" give "AB".
        FinanceSensorPointMethod.trackFirstRepayExposure(
            buttonContent = model?.firstRepayDateTip ?: "",
            activityId = "${activity.binding.tvTitle.text}${activity.binding.tvSubTitle.text}",
            content = GsonHelper.toJson(activity.viewModel.popWindowModel?.operationInfo?.operationSpmObject),
            isFined = "1",
            installment = (model?.terms ?: 0).concatIntAndText(activity.getString(R.string.financeinternal_fs_label_installment)),
            from = activity.spmSource ?: ""
        )
    }
}
