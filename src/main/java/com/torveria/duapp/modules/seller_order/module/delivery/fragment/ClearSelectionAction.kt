/*
 * Clears the view model's companyId and productCode, then calls loadAppointData with false and the
 * view model's current sender and back address IDs. This reloads the data without a chosen company
 * or product.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.fragment

class ClearSelectionAction(private val fragment: AppointPickUpFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.companyId = null
        fragment.viewModel.productCode = null
        fragment.loadAppointData(fragment.viewModel.senderAddressId, false, fragment.viewModel.backAddressId)
    }

}
