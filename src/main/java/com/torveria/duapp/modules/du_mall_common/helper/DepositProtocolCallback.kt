/*
 * Handles the deposit protocol request result by either showing the protocol dialog on the top
 * activity or going straight to the listener's confirm action. On a business error it runs the
 * inherited error handling, then tells the listener to close.
 */
package com.torveria.duapp.modules.du_mall_common.helper

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import api.model.SimpleErrorMsg
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_mall_common.dialog.DepositProtocolDialog
import com.torveria.duapp.modules.du_mall_common.model.DepositProtocolModel
import lifecycle.ActivityTracker

class DepositProtocolCallback(val listener: DialogActionListener, activity: Activity):
    ToastErrorCallback<DepositProtocolModel>(activity) {

    override fun onBzError(error: SimpleErrorMsg<DepositProtocolModel>?) {
        super.onBzError(error)
        listener.close()
    }

    override fun onSuccess(data: DepositProtocolModel?) {
        val model = data
        model?.let {
            // hasShow is a nullable Boolean, so only an explicit true leads to the dialog, while
            // false or null confirms immediately.
            if (it.hasShow == true) {
                val activity = ActivityTracker.Holder.instance.topActivity as? AppCompatActivity
                activity?.let { currentActivity ->
                    val fragmentManager = currentActivity.supportFragmentManager
                    val dialog = DepositProtocolDialog()
                    dialog.callback = listener
                    dialog.arguments = bundleOf("model" to it)
                    dialog.show(fragmentManager, null)
                    // Returning here skips the fallback confirm, because the dialog now holds the
                    // listener as its callback.
                    return
                }
            } else {
                listener.onConfirm()
                return
            }
        }
        // Reached when data is null or the top activity is not an AppCompatActivity, so the flow
        // still proceeds without the dialog.
        listener.onConfirm()
    }
}
