/*
 * Shows the SVIP protocol signing dialog when the page model carries sVipProtocolToastResponse.
 * The dialog is kept in the dialog field. Jumping sends a sign request, and cancelling either
 * switches to the mine tab or closes the activity, depending on viewModel.fromMine.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.delegate.dialog

import androidx.fragment.app.FragmentActivity
import com.torveria.duapp.modules.du_mall_common.api.MallCommonApi
import com.torveria.duapp.modules.du_mall_common.extension.addArguments
import com.torveria.duapp.modules.mall_seller.merchant.center.dialog.SVIPProtocolDialog
import com.torveria.model.event.MessageEvent
import com.torveria.model.protocol.ProtocolModel
import org.greenrobot.eventbus.EventBus

/**
 * SVIP 协议签署弹窗
 */
class IMCSVIPProtocolDialogDelegate(activity: FragmentActivity) : IMCBaseDialogDelegate(activity) {
    class Factory : DelegateFactory {
        override fun createDelegate(activity: FragmentActivity): IMCBaseDialogDelegate {
            return IMCSVIPProtocolDialogDelegate(activity)
        }
    }

    /**
     * Null until tryShow finds a toast response and creates the dialog.
     */
    @JvmField
    var dialog: SVIPProtocolDialog? = null

    override suspend fun tryShow(): Boolean {
        // No model data or popup response means there is nothing to show.
        val popupMenuResponse = viewModel.modelData?.popupMenuResponse ?: return false
        val toastDto = popupMenuResponse.sVipProtocolToastResponse
        if (toastDto != null) {
            dialog = SVIPProtocolDialog().addArguments("model" to toastDto).apply {
                // Signs a single ProtocolModel built from the toast's version and protocolNo. The
                // outcome goes to SvipProtocolRequestCallback along with this delegate and its
                // activity.
                onJump = {
                    MallCommonApi
                        .signProtocol(listOf(ProtocolModel(null, null, toastDto.version, null, null, toastDto.protocolNo, null)), SvipProtocolRequestCallback(this@IMCSVIPProtocolDialogDelegate, this@IMCSVIPProtocolDialogDelegate.activity))
                }
                // When opened from the mine tab, the dialog is dismissed and a tab-change event is
                // posted. Otherwise the host activity is finished.
                onCancel = {
                    if (viewModel.fromMine) {
                        dismissAllowingStateLoss()
                        EventBus.getDefault().post(MessageEvent("message_event_change_mine_tab"))
                    } else {
                        // Inside apply, activity resolves to the dialog fragment's nullable
                        // activity, so nothing is finished if it is already detached.
                        activity?.finish()
                    }
                }
            }
            dialog?.show(activity.supportFragmentManager, null)
            return true
        }
        return false
    }
}
