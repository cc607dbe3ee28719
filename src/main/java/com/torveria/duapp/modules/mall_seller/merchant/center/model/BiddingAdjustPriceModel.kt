/*
 * Holds the display data for one bidding price-adjustment entry as ten nullable strings, and is
 * parcelable so it can travel in a Bundle or Intent.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BiddingAdjustPriceModel(val logoUrl: String?,
                                   val suggestBidPriceDesc: String?,
                                   val articleNumber: String?,
                                   val propsName: String?,
                                   val remainQuantityDesc: String?,
                                   val buttonDesc: String?,
                                   val buttonUrl: String?,
                                   val bidGuideStrategy: String?,
                                   val spuId: String?,
                                   val subTitle: String? = null
): Parcelable
