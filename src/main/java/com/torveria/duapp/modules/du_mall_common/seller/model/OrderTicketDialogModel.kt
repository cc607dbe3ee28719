/*
 * Groups a dialog's title, top banner, outside order number info and ticket info into one
 * parcelable model, and every part defaults to null.
 */
package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OrderTicketDialogModel(
    val title: String? = null,
    val topBannerInfo: TopBannerInfoModel? = null,
    val outsideOrderNoInfo: OutsideOrderNoInfoModel? = null,
    val ticketInfo: OrderTicketInfoModel? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
}
