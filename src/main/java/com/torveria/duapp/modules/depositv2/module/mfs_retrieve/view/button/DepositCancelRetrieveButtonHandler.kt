/*
 * Implements the "cancel application" order button (type 1). Clicking it opens a confirmation
 * dialog; only the positive button calls DepositFacadeV2.mfsCancelRetrieve with the retrieve
 * number held by the activity-scoped MFSRetrieveDetailViewModel and then dismisses the dialog.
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
 * 取消申请
 *
 */
class DepositCancelRetrieveButtonHandler(private val activity: AppCompatActivity) : OrderButtonCallback {
    /**
     * Resolved on first access, which here is inside the dialog's positive callback. The
     * activity's shared view model is therefore looked up at tap time, not when the handler is
     * constructed.
     */
    @JvmField
    val viewModel = lazy {
        activity.getActivityViewModel(MFSRetrieveDetailViewModel::class.java)
    }

    /**
     * Type id 1 for this handler; the sibling handlers use 2 and 3.
     */
    override fun getType(): Int = 1

    override fun onButtonClick(model: OrderButtonModel) {
        val dialogModel = MallDialogBasicModel(
            content = "是否确认取消，取消后您可继续出价",
            negativeContent = "取消",
            positiveContent = "确认",
            positiveCallback = { dialog, _ ->
                DepositFacadeV2.mfsCancelRetrieve(
                    viewModel.value.retrieveNo,
                    DepositCancelRetrieveCallback(this@DepositCancelRetrieveButtonHandler, activity)
                )
                dialog.dismiss()
            }
        )
        // Building the model alone shows nothing. The request is sent only from its positive
        // callback, so the negative button just closes the dialog.
        MallDialogFactory.createDialogWithTag(
            activity,
            dialogModel
        )
    }

    override fun onButtonExpose(model: OrderButtonModel) {
    }
}
