/*
 * Holds the state that the separate action classes read: the activity, a lazily fetched
 * MFSConfirmRetrieveViewModel and an optional balance dialog. submitRetrieve starts the retrieve
 * payment. It posts a RefreshDataEvent on the default EventBus, then opens the pay service's
 * selector for the order. A PaySuccessCallback gets the helper and tips, and an
 * AbandonPayDismissListener gets the helper, order, pay type and tips.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.helper

import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.modules.du_mall_common.views.RefreshDataEvent
import app.router.ServiceLocator
import com.torveria.duapp.common.dialog.commondialog.CommonDialog
import com.torveria.duapp.common.extension.getActivityViewModel
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.viewmodel.MFSConfirmRetrieveViewModel
import com.torveria.duapp.modules.router.service.IPayService
import org.greenrobot.eventbus.EventBus

class MFSRetrieveSubmitHelper(@JvmField val activity: AppCompatActivity) {

    @JvmField
    var mode: Int = 0

    @JvmField
    var count: Int = 3

    /**
     * DepositBalanceConfirmAction reads this field and dismisses the dialog when it is non-null.
     */
    @JvmField
    var balanceDialog: CommonDialog? = null

    /**
     * Looked up on first access, and every later read returns that same instance.
     */
    val viewModel by lazy {
        getActivityViewModel(activity, MFSConfirmRetrieveViewModel::class.java)
    }

    companion object {

        @JvmStatic
        fun submitRetrieve(
            helper: MFSRetrieveSubmitHelper,
            orderNo: String,
            payType: Int,
            tips: String
        ) {
            // The RefreshDataEvent goes out before the pay selector opens, so it is sent whether the
            // payment succeeds or is abandoned.
            EventBus.getDefault().post(RefreshDataEvent())
            ServiceLocator.getPayService().showPaySelectorDialog(
                helper.activity,
                payType,
                0,
                orderNo,
                0,
                "",
                PaySuccessCallback(helper, tips),
                AbandonPayDismissListener(helper, orderNo, payType, tips)
            )
        }
    }
}
