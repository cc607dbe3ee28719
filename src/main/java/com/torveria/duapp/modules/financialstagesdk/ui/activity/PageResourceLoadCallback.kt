/*
 * Callback for the page-resource request. It merges the returned finance info into the activity's
 * extra-info JSON and passes the page's face DSL to the activity.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.torveria.duapp.modules.financialstagesdk.helper.FinanceExtraInfoHelper
import com.torveria.duapp.modules.financialstagesdk.model.credit.ComponentDetailsModel

internal class PageResourceLoadCallback(
    private val activity: RouteAuthFaceActivity
) : (ComponentDetailsModel?) -> Unit {

    override fun invoke(componentDetailsModel: ComponentDetailsModel?) {
        val financeInfo = componentDetailsModel?.financeInfo
        var mergedExtraInfo = activity.extraInfoJson
        mergedExtraInfo = FinanceExtraInfoHelper.mergeExtraInfo(
            financeExtraStr = mergedExtraInfo,
            financeInfo = FinanceExtraInfoHelper.getFinanceInfoMap(financeInfo)
        )
        // The merged string is written back to the activity, so later steps that read
        // extraInfoJson, such as the trans callbacks, see the merged fields.
        activity.extraInfoJson = mergedExtraInfo

        // A null model or a missing nodeData gives a null DSL, which is still passed to
        // applyFaceDsl.
        val faceDsl = componentDetailsModel?.nodeData?.pageLoadResDTO
        activity.applyFaceDsl(faceDsl)
    }
}
