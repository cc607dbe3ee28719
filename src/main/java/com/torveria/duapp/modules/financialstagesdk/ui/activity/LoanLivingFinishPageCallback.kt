/*
 * Handles the process-status reply after the living-body check. It opens the returned page URL
 * through preloadTask, then marks the activity RESULT_OK and schedules its finish.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.app.Activity
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.cashloan.model.CashLoanConsumerProcessStatusModel
import com.torveria.duapp.modules.financialstagesdk.cashloan.utils.FsCashLoanUtil

internal class LoanLivingFinishPageCallback(
    private val activity: RouteAuthFaceActivity
) : (CashLoanConsumerProcessStatusModel?) -> Unit {

    override fun invoke(it: CashLoanConsumerProcessStatusModel?) {
        // A null status does nothing: no navigation happens, no result is set, and the activity
        // stays open.
        if (it != null) {
            // A missing pageUrl is replaced with an empty string before buildUrl adds the
            // entrance, floating flag and extra info.
            FinancialStageKit.config.preloadTask?.sendEvent(
                activity,
                FsCashLoanUtil.buildUrl(
                    it.pageUrl ?: "",
                    activity.financeEntrance,
                    activity.loanExtraInfoModel.isFinanceFloating,
                    activity.extraInfoJson
                ),
                ""
            )
            // The result is set before delayFinish so the caller receives RESULT_OK when the
            // activity closes.
            activity.setResult(Activity.RESULT_OK)
            activity.delayFinish()
        }
    }
}
