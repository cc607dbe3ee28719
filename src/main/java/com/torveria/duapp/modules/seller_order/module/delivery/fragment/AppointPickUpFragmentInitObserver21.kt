/*
 * Callback that asks the view model to confirm the merged delivery order, passing the fragment's
 * activity and the checked model's eaNo.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.fragment

import com.torveria.duapp.modules.seller_order.module.delivery.model.CheckMergeDeliveOrderModel

internal class AppointPickUpFragmentInitObserver21(
    private val fragment: AppointPickUpFragment,
    private val model: CheckMergeDeliveOrderModel
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.confirmMergeDeliverOrder(fragment.activity, model.eaNo)
    }
}
