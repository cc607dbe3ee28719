package com.torveria.duapp.modules.seller_order.module.delivery.fragment

/**
 * The merge dialog's "不合并": the pick-up is created on its own, unmerged.
 */
internal class MergeCancelAction(private val fragment: AppointPickUpFragment) : () -> Unit {
    override fun invoke() {
        fragment.createAppoint()
    }
}
