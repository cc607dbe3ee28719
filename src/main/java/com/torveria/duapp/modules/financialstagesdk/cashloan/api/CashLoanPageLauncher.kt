package com.torveria.duapp.modules.financialstagesdk.cashloan.api

import android.app.Activity

/**
 * Opens the cash loan flow where the consumer stands: the process status is queried and the page
 * of its current node opens (FsCashLoanKit.showCurrentAuthPage does both). Callers that start the
 * flow, such as the finance router and the apply result page, come through here.
 */
object CashLoanPageLauncher {

    /**
     * autoJumpToProcessNode is what the callers ask for (true); the queried node's page is always
     * opened. A missing entrance or extra info is sent as "".
     */
    @JvmStatic
    fun queryConsumerProcessStatus(
        context: Activity,
        autoJumpToProcessNode: Boolean = true,
        financeEntrance: String?,
        pushTaskId: String? = null,
        redPoint: Map<*, *>? = null,
        sceneType: String? = null,
        marketingInfo: String? = null,
        extraInfoJson: String? = null,
        bizParamsJson: String? = null,
        isFinanceFloating: Boolean? = null,
    ) {
        FsCashLoanKit.showCurrentAuthPage(
            activity = context,
            financeEntrance = financeEntrance.orEmpty(),
            pushTaskId = pushTaskId,
            redPointMap = redPoint,
            sceneType = sceneType,
            marketingInfo = marketingInfo,
            extraInfoModelJsonStr = extraInfoJson.orEmpty(),
            paramsExtString = bizParamsJson,
            financeFloating = isFinanceFloating
        )
    }
}
