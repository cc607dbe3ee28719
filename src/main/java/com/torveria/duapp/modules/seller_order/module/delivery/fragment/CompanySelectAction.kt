/*
 * Applies a logistics company picked from a list to the fragment's view model, then reloads
 * appointment data for it.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.fragment

import com.torveria.duapp.modules.seller_order.module.delivery.model.SellerLogisticsCompany
import kotlin.jvm.functions.Function1

internal class CompanySelectAction(
    private val fragment: AppointPickUpFragment
) : Function1<SellerLogisticsCompany, Unit> {
    override fun invoke(company: SellerLogisticsCompany) {
        fragment.viewModel.companyId = company.companyId
        fragment.viewModel.productCode = company.productCode
        // Runs after both assignments so the reload uses the new company id and product code. The
        // current addresses are kept.
        fragment.loadAppointData(
            fragment.viewModel.senderAddressId,
            false,
            fragment.viewModel.backAddressId
        )
    }
}
