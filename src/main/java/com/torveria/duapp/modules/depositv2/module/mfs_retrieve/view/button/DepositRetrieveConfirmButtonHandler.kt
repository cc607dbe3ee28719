/*
 * Implements the "confirm receipt" order button (type 3). Clicking it shows a confirmation dialog,
 * and its positive callback calls DepositFacadeV2.mfsConfirmReceipt with the retrieve number from
 * the activity-scoped MFSRetrieveDetailViewModel. The result goes to a
 * DepositRetrieveConfirmCallback holding this handler and the activity, after which the dialog is
 * dismissed.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view.button

import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.extension.getActivityViewModel
import com.torveria.duapp.modules.depositv2.http.DepositFacadeV2
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.viewmodel.MFSRetrieveDetailViewModel
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.model.OrderButtonModel
import com.torveria.duapp.modules.du_mall_common.order.view.OrderButtonCallback

/**
 * 确认收货
 *
 */
class DepositRetrieveConfirmButtonHandler(private val activity: AppCompatActivity) : OrderButtonCallback {
    /**
     * Evaluated lazily inside the positive callback, so the retrieve number is read when the user
     * confirms.
     */
    @JvmField
    val viewModel = lazy {
        activity.getActivityViewModel(MFSRetrieveDetailViewModel::class.java)
    }

    override fun getType(): Int = 3

    override fun onButtonClick(model: OrderButtonModel) {
        val dialogModel = MallDialogBasicModel(
            content = "是否确认收货？",
            negativeContent = "取消",
            positiveContent = "确认",
            positiveCallback = { dialog, _ ->
                DepositFacadeV2.mfsConfirmReceipt(
                    viewModel.value.retrieveNo,
                    DepositRetrieveConfirmCallback(this@DepositRetrieveConfirmButtonHandler, activity)
                )
                dialog.dismiss()
            }
        )
        // Only the positive callback triggers the network call. Cancelling the dialog sends
        // nothing.
        MallDialogFactory.createDialogWithTag(
            activity,
            dialogModel
        )
    }

    override fun onButtonExpose(model: OrderButtonModel) {
    }
}
