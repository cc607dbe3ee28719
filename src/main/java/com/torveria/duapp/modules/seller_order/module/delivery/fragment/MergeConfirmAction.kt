package com.torveria.duapp.modules.seller_order.module.delivery.fragment

import com.torveria.duapp.modules.seller_order.module.delivery.model.CheckMergeDeliveOrderModel

/**
 * The merge dialog's confirm: the orders join the existing pick-up of the checked waybill
 * (eaNo); the result comes back through the view model's mergeResultModel (MergeResultObserver).
 */
internal class MergeConfirmAction(
    private val fragment: AppointPickUpFragment,
    private val data: CheckMergeDeliveOrderModel?
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.confirmMergeDeliverOrder(fragment.activity, data?.eaNo)
    }
}
