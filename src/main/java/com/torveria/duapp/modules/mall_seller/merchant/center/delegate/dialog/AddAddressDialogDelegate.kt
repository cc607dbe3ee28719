/*
 * Shows a blocking dialog asking the seller to add a return address when the popup data carries an
 * add-address entry. tryShow reads the popup data from the view model, builds the dialog and
 * reports whether it was shown. The positive button keeps the dialog in the dialog field and opens
 * the address-add page, and onEvent later dismisses that kept dialog when the add-success message
 * arrives. The factory also attaches a lifecycle observer built around the delegate.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.delegate.dialog

import androidx.fragment.app.FragmentActivity
import com.torveria.duapp.common.dialog.commondialog.CommonDialog
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import com.torveria.duapp.modules.router.RouterManager
import com.torveria.model.event.MessageEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 添加回寄地址弹窗
 * **/
class AddAddressDialogDelegate(activity: FragmentActivity) : IMCBaseDialogDelegate(activity) {

    /**
     * Set only when the positive button is tapped, so a success message that arrives before that
     * tap dismisses nothing.
     */
    var dialog: CommonDialog2? = null

    override suspend fun tryShow(): Boolean {
        val popupMenuResponse = viewModel.modelData?.popupMenuResponse ?: return false
        val addAddressModel = popupMenuResponse.addAddressTextResponse ?: return false
        // Only an explicit false skips the dialog; a null flag still shows it.
        if (addAddressModel.addAddressFlag == false) {
            return false
        }
        CommonDialog.Builder(activity).apply {
            setTitle(addAddressModel.addAddressTitle ?: "添加回寄地址")
            setMessage(addAddressModel.addAddressText)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setNegativeButton("放弃并返回", object : CommonDialog2.CommonDialogButtonListener {
                override fun onClick(dialog: CommonDialog2) {
                    activity.finish()
                }
            })
            setPositiveButton("去添加", object : CommonDialog2.CommonDialogButtonListener {
                override fun onClick(dialog: CommonDialog2) {
                    this@AddAddressDialogDelegate.dialog = dialog
                    RouterManager.goAddressAdd()
                }
            })
            show()
        }
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent) {
        when (event.message) {
            "MSG_ADD_ADDRESS_SUCCESS" -> {
                dialog?.dismiss()
            }
        }
    }

    class Factory : DelegateFactory {
        override fun createDelegate(activity: FragmentActivity): IMCBaseDialogDelegate {
            val delegate = AddAddressDialogDelegate(activity)
            activity.lifecycle.addObserver(AddAddressDialogDelegateObserver(delegate))
            return delegate
        }
    }
}
