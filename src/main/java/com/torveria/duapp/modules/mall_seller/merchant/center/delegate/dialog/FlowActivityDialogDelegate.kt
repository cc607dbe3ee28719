/*
 * Shows the flow-package dialog fragment when the popup data carries a flow-package payload,
 * passing that payload as the fragment argument under the key model.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.delegate.dialog

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.torveria.duapp.modules.mall_seller.merchant.center.dialog.FlowActivityDialog
import com.torveria.peldalio.threadpool.canary.ThreadPoolManager

/**
 * 流量包弹窗
 * **/
class FlowActivityDialogDelegate(activity: FragmentActivity) : IMCBaseDialogDelegate(activity) {
    override suspend fun tryShow(): Boolean {
        val popupFlowPackageResponse =
            viewModel.modelData?.popupMenuResponse?.popupFlowPackageResponse
        // The result depends only on the payload being present: if showing the fragment throws,
        // the error goes to the thread pool's exception callback and true is still returned.
        return if (popupFlowPackageResponse != null) {
            try {
                FlowActivityDialog().apply {
                    arguments = bundleOf("model" to popupFlowPackageResponse)
                }.show(activity.supportFragmentManager, null)
            } catch (e: Throwable) {
                ThreadPoolManager.exceptionCallback?.invoke(e)
            }
            true
        } else {
            false
        }
    }

    class Factory : DelegateFactory {
        override fun createDelegate(activity: FragmentActivity): IMCBaseDialogDelegate {
            return FlowActivityDialogDelegate(activity)
        }
    }
}
