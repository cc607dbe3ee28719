/*
 * Parcelable data class for one auction entry: price and price type, auction id and status, the
 * sku id, and onlooker and participant counts. Every field defaults to zero or an empty id.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import com.torveria.duapp.NoArgSupport
import kotlinx.android.parcel.Parcelize

/**
 * @Description 售卖模型
 */
@NoArgSupport
@Parcelize
data class ProductAuctionModel(
    val price: Long = 0L, //价格
    val priceType: Int = 0,
    val auctionId: String = "", //售卖id
    val auctionStatus: Int = 0, //售卖状态
    val skuId: Long = 0L, //参与售卖的skuId
    val onlookers : Int = 0,
    val participant : Int = 0
) : Parcelable {
    /**
     * Lists all seven constructor fields in declaration order.
     */
    override fun toString(): String {
        return "ProductAuctionModel(price=$price, priceType=$priceType, auctionId=$auctionId, auctionStatus=$auctionStatus, skuId=$skuId, onlookers=$onlookers, participant=$participant)"
    }
}
