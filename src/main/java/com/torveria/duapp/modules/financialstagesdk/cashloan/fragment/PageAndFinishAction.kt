/*
 * Runs as a no-argument callback that moves the cash-loan flow to its next page and then closes
 * the current activity. The values it forwards come from the submit node, from the ID-auth
 * fragment's launch fields, and from the extra-info model serialized back to JSON.
 */
package com.torveria.duapp.modules.financialstagesdk.cashloan.fragment

import androidx.fragment.app.FragmentActivity
import com.torveria.duapp.modules.financialstagesdk.cashloan.api.FsCashLoanKit
import com.torveria.duapp.modules.financialstagesdk.cashloan.model.FinanceCashLoanExtraInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.CashLoanSubmitNodeModel

// 跳转下一页并关闭当前页面
internal class PageAndFinishAction(
    private val activity: FragmentActivity,
    private val submitNode: CashLoanSubmitNodeModel,
    private val fragment: ClConsumerIdAuthFragment,
    private val extraInfoModel: FinanceCashLoanExtraInfoModel
) : () -> Unit {
    /**
     * The floating flag comes from the submit node rather than the fragment. Finishing runs only
     * after the navigation call returns.
     */
    override fun invoke() {
        FsCashLoanKit.navigateToPage(
            activity = activity,
            data = submitNode.map2CashLoanConsumerProcessStatusModel(),
            financeEntrance = fragment.financeEntrance,
            pushTaskId = fragment.pushTaskId,
            redPointModel = null,
            sceneType = fragment.sceneType,
            paramsExtString = fragment.paramsExtString,
            themeExtString = fragment.themeExtString,
            financeFloating = submitNode.financeFloating,
            extraInfoModelJsonStr = extraInfoModel.toJsonString()
        )
        activity.finish()
    }
}
