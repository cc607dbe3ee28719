/*
 * Turns an auto-follow-price check into one yes/no answer for the callback. A passing check
 * answers true at once. Otherwise a dialog built from the server texts lets cancel answer false
 * and confirm answer true. A business error also answers true, so the caller goes on as if the
 * check had passed.
 */
package com.torveria.duapp.modules.du_seller_bid.common

import android.app.Activity
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.CheckAutoFollowPrice
import api.model.SimpleErrorMsg

class AutoFollowPriceCallback(
    private val activity: Activity,
    private val callback: (isOpen:Boolean) -> Unit
) : ProgressDialogCallback<CheckAutoFollowPrice>(activity, false) {

    override fun onSuccess(response: CheckAutoFollowPrice?) {
        super.onSuccess(response)
        // A null response or a null isValidPass counts as not passed and leads to the dialog.
        if (response?.isValidPass == true) {
            callback(true)
        } else {
            // The callback is not called until a button is pressed, so closing the dialog another
            // way leaves the caller without an answer.
            MallDialogFactory.createDialogWithTag(activity,
                MallDialogBasicModel(
                    title = response?.topDesc,
                    negativeContent = response?.cancelButtonText,
                    negativeCallback = { callback(false) },
                    positiveContent = response?.confirmButtonText,
                    positiveCallback = { _, _ -> callback(true) },
                    content = response?.toastDesc
                ))
        }
    }

    override fun onBzError(response: SimpleErrorMsg<CheckAutoFollowPrice>?) {
        super.onBzError(response)
        callback(true)
    }
}
