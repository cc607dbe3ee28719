/*
 * Dialog click handler that passes the existing bid's sale type, its bidding number and typeRef's
 * value to callback.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.helper

import android.view.View
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.model.ExistBidInfoModel
import kotlin.jvm.internal.Ref

class PreCheckExistBidAction(
    val callback: (Int?, String?, Int?) -> Unit,
    val existBidInfo: ExistBidInfoModel,
    val typeRef: Ref.IntRef
) : (CommonDialog2, View) -> Unit {
    override fun invoke(dialog: CommonDialog2, view: View) {
        // typeRef is read at click time, so it picks up changes made after construction.
        callback(existBidInfo.saleType, existBidInfo.sellerBiddingNo, typeRef.element)
    }
}
