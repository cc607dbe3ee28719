package com.torveria.duapp.modules.financialstagesdk.cashloan.fragment

import androidx.fragment.app.FragmentActivity
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.cashloan.model.FinanceCashLoanExtraInfoModel
import com.torveria.duapp.modules.financialstagesdk.cashloan.utils.FsCashLoanUtil
import com.torveria.duapp.modules.financialstagesdk.model.CashLoanSubmitNodeModel

/**
 * The OCR submit's default route: opens the page the submit answered with (its url, carrying the
 * entrance, the floating flag and the updated extra info) and then closes the identity page.
 * Without a preloadTask no page opens, but the identity page still closes.
 */
internal class ToPageAndFinishAction(
    private val activity: FragmentActivity,
    private val model: CashLoanSubmitNodeModel,
    private val fragment: ClConsumerIdAuthFragment,
    private val extraInfoModel: FinanceCashLoanExtraInfoModel,
) : () -> Unit {
    override fun invoke() {
        FinancialStageKit.config.preloadTask?.sendEvent(
            activity,
            FsCashLoanUtil.buildUrl(
                model.url ?: "",
                fragment.financeEntrance,
                model.financeFloating,
                extraInfoModel.toJsonString()
            ),
            ""
        )
        fragment.finishWithResult()
    }
}
