/*
 * Shows a blocking fee-payment reminder when the popup data carries reminder content and the
 * server asks for the prompt; tryShow reports whether it was shown.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.delegate.dialog

import androidx.fragment.app.FragmentActivity
import com.torveria.duapp.common.dialog.commondialog.CommonDialog

/**
 * 费用缴纳提醒
 * **/
class ReminderDialogDelegate(activity: FragmentActivity) : IMCBaseDialogDelegate(activity) {
    override suspend fun tryShow(): Boolean {
        val reminderResponse = viewModel.modelData?.popupMenuResponse?.reminderResponse
        if (reminderResponse != null) {
            // A missing content or showPromptPoppup false both return false, so a title alone
            // never shows the dialog.
            val content = reminderResponse.reminderContent ?: return false
            if (!reminderResponse.showPromptPoppup) {
                return false
            }

            CommonDialog.Builder(activity).apply {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                params.contentMaxHeight = 100
                setTitle(reminderResponse.reminderTitle)
                setMessage(content)
                // The pay button gets the delegate and the reminder response; the cancel button
                // gets the delegate alone.
                setPositiveButton(
                    "去缴费",
                    ReminderRedirectClickListener(this@ReminderDialogDelegate, reminderResponse)
                )
                setNegativeButton(
                    "取消",
                    CashierFaceResultCallback(this@ReminderDialogDelegate)
                )
            }.show()

            return true
        }

        return false
    }

    class Factory : DelegateFactory {
        override fun createDelegate(activity: FragmentActivity): IMCBaseDialogDelegate {
            return ReminderDialogDelegate(activity)
        }
    }
}
