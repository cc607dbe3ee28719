/*
 * Reports the installment exposure for a shown view; it ignores the view and combines the selected
 * model, the pop window's operation data and the default installment count.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.view.View
import app.text3.concatIntAndText
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.financialstagesdk.R
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import configutil.ConfigFormatter

class InitExposureLambda2(
    private val activity: FinanceStageDialogActivity
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        val model = activity.viewModel.selectInstallmentModelLd.value
        // payCount passes nullable terms to ConfigFormatter.concat, while gravityInstallment uses
        // defaultInstallmentNum; gravityReason joins discount message and display, each empty when
        // missing, so "Save " and "5" give "Save 5".
        FinanceSensorPointMethod.trackInstallmentExposure(
            payCount = ConfigFormatter.concat(model?.terms, activity.getString(R.string.financeinternal_fs_label_installment)),
            content = GsonHelper.toJson(activity.viewModel.popWindowModel?.operationInfo?.operationSpmObject),
            isFined = "1",
            from = activity.spmSource ?: "",
            gravityInstallment = activity.viewModel.defaultInstallmentNum.concatIntAndText(activity.getString(R.string.financeinternal_fs_label_installment)),
            gravityReason = (model?.discountInfo?.discountMessage ?: "") + (model?.discountInfo?.display ?: "")
        )
    }
}
