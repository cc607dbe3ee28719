/*
 * Shows a finance banner in the fragment's dslContainer each time a DSL model is delivered, using
 * the personal-info page type.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.fragment

import android.content.Context
import com.torveria.duapp.modules.financialstagesdk.FinancialDSLPageType
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceBannerHelper
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceExtraInfoHelper
import com.torveria.duapp.modules.financialstagesdk.model.DslDeliverModel

internal class InitObserver1(private val fragment: AdditionalInformationFragment) : Function1<DslDeliverModel?, Unit> {

    override fun invoke(model: DslDeliverModel?) {
        // A null model shows nothing.
        model?.let {
            // The context is taken from the container view itself, so the banner uses the same
            // context as the view that holds it.
            val context: Context = fragment.binding.dslContainer.context

            val container = fragment.binding.dslContainer
            val pageType = FinancialDSLPageType.PERSONAL_INFO_PAGE.type
            // The finance-info JSON comes from the fragment's extra info, and the entrance source
            // is passed after it. Each falls back to an empty string when null, so showBanner
            // never receives null for either.
            val extraInfo = FinanceExtraInfoHelper.getFinanceInfoJson(fragment.extraInfoJson) ?: ""
            val from = fragment.financeEntrance ?: ""
            FinanceBannerHelper.showBanner(context, model, container, pageType, extraInfo, from)
        }
    }
}
