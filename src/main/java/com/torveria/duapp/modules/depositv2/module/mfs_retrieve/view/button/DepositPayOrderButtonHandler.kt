/*
 * Implements the "pay deposit" order button (type 2). Clicking it opens the pay service's selector
 * dialog for the payment type and payment order number stored in the activity-scoped
 * MFSRetrieveDetailViewModel. The result is handed to a DepositButtonCallback bound to this
 * handler.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view.button

import androidx.appcompat.app.AppCompatActivity
import app.router.ServiceLocator
import com.torveria.duapp.common.extension.getActivityViewModel
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.viewmodel.MFSRetrieveDetailViewModel
import com.torveria.duapp.modules.du_mall_common.model.OrderButtonModel
import com.torveria.duapp.modules.du_mall_common.order.view.OrderButtonCallback

/**
 * 支付保证金
 *
 */
class DepositPayOrderButtonHandler(private val activity: AppCompatActivity) : OrderButtonCallback {
    /**
     * Lazy, so the shared view model is fetched on the first click rather than at construction.
     */
    @JvmField
    val viewModel = lazy {
        activity.getActivityViewModel(MFSRetrieveDetailViewModel::class.java)
    }

    override fun getType(): Int = 2

    override fun onButtonClick(model: OrderButtonModel) {
        // Both view-model values are read at click time, so the dialog uses whatever the detail
        // page has loaded by then.
        ServiceLocator.getPayService()
            .showPaySelectorDialog(
                activity,
                viewModel.value.paymentType,
                0,
                viewModel.value.paymentOrderNo,
                0,
                "",
                DepositButtonCallback(this@DepositPayOrderButtonHandler),
                EmptyDismissListener()
            )
    }

    /**
     * Exposure needs no handling for this button.
     */
    override fun onButtonExpose(model: OrderButtonModel) {

    }
}
