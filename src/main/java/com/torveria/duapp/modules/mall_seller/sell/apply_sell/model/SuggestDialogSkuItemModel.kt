package com.torveria.duapp.modules.mall_seller.sell.apply_sell.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 建议调价弹窗的一个 SKU：规格、建议价与近七日均价（分）
 */
@Parcelize
data class SuggestDialogSkuItemModel(
    val skuId: Long? = null,
    val prop: String? = null,
    val suggestPrice: Long? = null,
    val lastSevenDaysAveragePrice: Long? = null,
    val lastSevenDaysAveragePriceText: String? = null,
    /** The seller's bid on this SKU, for the spot bid page that the row's switch opens. */
    val biddingType: Int = 0,
    val sellerBiddingNo: String? = null,
    /** Bid source code; the spot bid page gets 15 when it is absent. */
    val bidSource: Int? = null,
) : Parcelable
