/*
 * Handles a credit-node supply callback by asking FinancialStageKit to query the process status
 * for the hosting activity's finance entrance.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit

class CreditNodeSupplyHandler(private val activity: RouteAuthFaceActivity) : Function1<Any?, Unit> {
    override operator fun invoke(p1: Any?) {
        (p1 as String?).let { it1 ->
            // 其余参数使用默认值
            FinancialStageKit.queryProcessStatus(
                activity = activity,
                financeEntrance = activity.financeEntrance
            )
        }
    }

}
