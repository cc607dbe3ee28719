/*
 * Describes one SKU offer in a suggestion dialog. It holds the SKU id and title, the sale price in
 * fen with its formatted text, the bidding type, the channel code and name, and an optional bid
 * source. The fields are mutable, and equality and the hash cover all eight.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SuggestDialogChannelItemModel(
    var skuId: Long,
    /**
     * sku标题
     */
    var skuTitle: String? = null,
    /**
     * 出售的价格（分）
     */
    var salePriceFen: Long,
    /**
     * 出售的价格（格式化的文字）
     */
    var salePriceText: String? = null,
    /**
     * 出价类型
     */
    var biddingType: Int,
    /**
     * 渠道code
     */
    var channelCode: Int,
    /**
     * 渠道名称
     */
    var channelName: String? = null,
    /**
     * 来源类型
     */
    var bidSource: Int? = null
) : Parcelable {

    /**
     * The fen amount and its text are compared separately. So 9900 fen shown as "99" and as
     * "99.00" are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuggestDialogChannelItemModel) return false
        if (skuId != other.skuId) return false
        if (skuTitle != other.skuTitle) return false
        if (salePriceFen != other.salePriceFen) return false
        if (salePriceText != other.salePriceText) return false
        if (biddingType != other.biddingType) return false
        if (channelCode != other.channelCode) return false
        if (channelName != other.channelName) return false
        if (bidSource != other.bidSource) return false
        return true
    }

    /**
     * The Long fields go through hashCode, while the Int codes add in directly. A null title,
     * text, name or bidSource contributes 0.
     */
    override fun hashCode(): Int {
        var result = skuId.hashCode()
        result = 31 * result + (skuTitle?.hashCode() ?: 0)
        result = 31 * result + salePriceFen.hashCode()
        result = 31 * result + (salePriceText?.hashCode() ?: 0)
        result = 31 * result + biddingType
        result = 31 * result + channelCode
        result = 31 * result + (channelName?.hashCode() ?: 0)
        result = 31 * result + (bidSource?.hashCode() ?: 0)
        return result
    }
}
