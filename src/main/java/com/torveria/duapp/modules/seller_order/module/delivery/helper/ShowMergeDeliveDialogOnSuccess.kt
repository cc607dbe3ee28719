package com.torveria.duapp.modules.seller_order.module.delivery.helper

/**
 * No-op callback run on success in showMergeDeliveDialog.
 */
class ShowMergeDeliveDialogOnSuccess: () -> Unit {
    /**
     * Empty body: calling it has no effect.
     */
    override fun invoke() {
    }

}
