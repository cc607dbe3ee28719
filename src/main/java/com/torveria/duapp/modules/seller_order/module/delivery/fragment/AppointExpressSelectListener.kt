/*
 * Receives the express company and pickup slot chosen in the appointment dialog, and reloads the
 * owning fragment's view model with them. The sender address, return address and insured amount
 * already held on the view model are kept.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.fragment

import com.torveria.duapp.modules.du_mall_common.model.AppointExpressTimeDialogOutputModel
import com.torveria.duapp.modules.du_mall_common.model.OnAppointPickUpExpressSelectListener

class AppointExpressSelectListener(
    private val fragment: AppointPickUpFragment
) : OnAppointPickUpExpressSelectListener {
    override fun onExpressSelected(model: AppointExpressTimeDialogOutputModel) {
        // Compared before anything on the view model changes. The new company id only reaches
        // fetchData and is not stored here.
        val companyChange = fragment.viewModel.companyId != model.companyId
        fragment.viewModel.mappingCode = model.mappingCode
        // Reload with the selected express; insurance is checked again when the company changed
        fragment.viewModel.fetchData(
            activity = fragment.activity,
            fragment = fragment,
            senderAddressId = fragment.viewModel.senderAddressId,
            isFirst = false,
            companyId = model.companyId,
            productCode = model.productCode,
            pickUpStartTime = model.pickUpStartTime,
            pickUpEndTime = model.pickUpEndTime,
            backAddressId = fragment.viewModel.backAddressId,
            insuredAmount = fragment.viewModel.insuranceMoney,
            changeCompany = companyChange,
        )
    }
}
