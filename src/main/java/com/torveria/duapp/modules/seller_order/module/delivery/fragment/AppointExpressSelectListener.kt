package com.torveria.duapp.modules.seller_order.module.delivery.fragment

import com.torveria.duapp.modules.du_mall_common.model.AppointExpressTimeDialogOutputModel
import com.torveria.duapp.modules.du_mall_common.model.OnAppointPickUpExpressSelectListener

class AppointExpressSelectListener(
    private val fragment: AppointPickUpFragment
) : OnAppointPickUpExpressSelectListener {
    override fun onExpressSelected(model: AppointExpressTimeDialogOutputModel) {
        // This is read before fetchData, which still sees the old companyId. Insurance is asked
        // again only when the company actually changed.
        val companyChange = fragment.getViewModel().companyId != model.companyId
        // mappingCode is set directly because fetchData does not take it as a parameter.
        fragment.getViewModel().mappingCode = model.mappingCode
        // Reload with the selected express; insurance is checked again when the company changed
        fragment.getViewModel().fetchData(
            activity = fragment.activity,
            fragment = fragment,
            senderAddressId = fragment.getViewModel().senderAddressId,
            needAskCheckConsignment = false,
            companyId = model.companyId,
            productCode = model.productCode,
            pickUpStartTime = model.pickUpStartTime,
            pickUpEndTime = model.pickUpEndTime,
            returnAddressId = fragment.getViewModel().backAddressId,
            insuranceMoney = fragment.getViewModel().insuranceMoney,
            needAskCheckInsurance = companyChange,
            operatorId = fragment.getOperatorId(),
        )
    }
}
