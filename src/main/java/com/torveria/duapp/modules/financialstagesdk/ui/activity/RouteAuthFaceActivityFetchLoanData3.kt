/*
 * Passes a fetched DSL model, possibly null, straight to the activity's static applyLoanDsl;
 * unlike the loan-detail handler it sends no report.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.torveria.duapp.libs.du_finance_dsl_base.model.DslModel

class RouteAuthFaceActivityFetchLoanData3(private val activity: RouteAuthFaceActivity) : Function1<DslModel?, Unit> {
    override fun invoke(dslModel: DslModel?) {
        RouteAuthFaceActivity.applyLoanDsl(activity, dslModel)
    }
}
