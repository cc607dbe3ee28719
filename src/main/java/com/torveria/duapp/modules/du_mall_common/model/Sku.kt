package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A size (sku) of a bid channel, as the seller's sku pickers show it. The server fills the first
 * fields; selected, bidType, showIncome, multiProps, renderPropTextSize, toWantBuySaleType and the
 * activity incomePrice and poundageText are set by the pickers and dialogs, and copy() carries them
 * over. isAddSizeItem marks the "add size" tile.
 */
@Parcelize
data class Sku(
    val skuId: Long? = null,
    val skuProp: String? = null,
    val price: Long? = null,
    var incomePrice: Long? = null,
    val buyerBiddingNo: String? = null,
    val bidBottomText: String? = null,
    val saleTags: List<SaleTagModel>? = null,
    val tagTitle: String? = null,
    val canNotBidTitle: String? = null,
    val canNotBidContext: String? = null,
    val canNotBidJumpUrl: String? = null,
    val canNotBidButton: String? = null,
    val isAddSizeItem: Boolean = false,
    var selected: Boolean = false,
    var bidType: Int? = null,
    var showIncome: Boolean = false,
    var multiProps: Boolean = false,
    var renderPropTextSize: Float = 13f,
    var toWantBuySaleType: Int = 0,
    var poundageText: String? = null,
    val sellChannelButtons: List<BidChannelButtonModel>? = null
) : Parcelable {

    val isAdd: Boolean
        get() = isAddSizeItem

    /** A can-not-bid dialog needs both its title and its text. */
    fun canShowBidDialog(): Boolean = !canNotBidTitle.isNullOrEmpty() && !canNotBidContext.isNullOrEmpty()
}
