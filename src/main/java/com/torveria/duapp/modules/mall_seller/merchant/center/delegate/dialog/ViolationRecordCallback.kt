/*
 * Request callback that forwards a successful result to the view model's violation-record update.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.delegate.dialog

import android.content.Context
import com.torveria.duapp.common.extension.isActivityAlive
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback

class ViolationRecordCallback(
    activity: Context,
    private val needUpdate: Boolean,
    private val delegate: ReminderDialogDelegate
) : ToastErrorCallback<Boolean>(activity) {

    override fun onSuccess(result: Boolean?) {
        // Proceeds only when needUpdate is true, the delegate's activity is alive and the result
        // is exactly true; null counts as false.
        if (with(delegate) { !needUpdate || !isActivityAlive(activity) || result != true }) {
            return
        }

        delegate.viewModel.toUpdateViolationRecordId(needUpdate)
    }
}
