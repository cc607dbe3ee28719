/*
 * Turns the response of an existing-bid check into one callback of sale type, bidding number and
 * mode, after the base progress-dialog handling runs. A business error, a null body, a response
 * without a bid, or the cancel button all report (null, null, 0). When a bid exists, a dialog
 * built from the response's texts is shown, and confirming reports the response's sale type and
 * bidding number with a computed mode.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.helper

import android.app.Activity
import api.model.SimpleErrorMsg
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.model.ExistBidInfoModel

class ExistBidCheckCallback(private val activity: Activity, val callback: (Int?, String?, Int) -> Unit) :
    ProgressDialogCallback<ExistBidInfoModel>(activity, true) {

    override fun onBzError(data: SimpleErrorMsg<ExistBidInfoModel>?) {
        super.onBzError(data)
        callback.invoke(null, null, 0)
    }

    override fun onSuccess(data: ExistBidInfoModel?) {
        super.onSuccess(data)
        data ?: kotlin.run {
            callback.invoke(null, null, 0)
            return
        }
        // ifBidded defaults to false, so only an explicit true goes on to the dialog.
        if (data.ifBidded != true) {
            callback.invoke(null, null, 0)
            return
        }
        // Mode is 0 for any sale type other than 103; for 103 it is 2 when ifConsignWaitBid is
        // false and 1 when true. For example, saleType 103 with ifConsignWaitBid false gives 2.
        val type = when {
            data.saleType != 103 -> 0
            data.ifConsignWaitBid.not() -> 2
            else -> 1
        }

        val dialog = MallDialogBasicModel(
            title = data.title,
            content = data.guideTxt,
            negativeContent = data.buttonCancelDesc,
            negativeCallback = { callback.invoke(null, null, 0) },
            positiveContent = data.buttonConfirmDesc,
            positiveCallback = { _, _ -> callback.invoke(data.saleType, data.sellerBiddingNo, type) }
        )
        MallDialogFactory.createDialogWithTag(activity, dialog)
    }
}
