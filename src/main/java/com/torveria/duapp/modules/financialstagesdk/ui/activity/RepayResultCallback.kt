package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.torveria.duapp.modules.financialstagesdk.model.RepayResult
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback
import com.torveria.duapp.modules.financialstagesdk.SceneRepayStatus
import app.applystatus.FinancialStageFacade

/**
 * Polls the status of one repayment for the repay result page: each answer is shown, a final one
 * (2 success, 4 canceled, 9 failed) stops the timers and may show the result's pop window, and a
 * processing one (1) asks again a second later until the page stops polling.
 */
class RepayResultCallback(val activity: RepayResultActivity) : BaseNetCallback<RepayResult>(activity) {

    override fun onSuccess(data: RepayResult?) {
        super.onSuccess(data)
        data ?: return
        activity.showResult(data)
        if (data.status == 1) {
            if (!activity.pollingStopped) {
                activity.binding.root.postDelayed({
                    if (!activity.pollingStopped) {
                        FinancialStageFacade.pollRepay(
                            activity.repayId,
                            SceneRepayStatus.SCENE_REPAY_RESULT.queryScene,
                            RepayResultCallback(activity)
                        )
                    }
                }, 1000)
            }
            return
        }
        activity.cancelTimers()
        activity.processDialog(data)
        activity.reportRepayResult()
    }
}
