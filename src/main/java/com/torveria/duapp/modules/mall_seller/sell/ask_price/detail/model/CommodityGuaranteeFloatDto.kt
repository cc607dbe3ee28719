/*
 * Pairs an spuId with a list of ServiceDetailItem entries; both fields are mutable and nullable,
 * and the whole object is parcelable.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CommodityGuaranteeFloatDto(
    var spuId: Long? = null,
    var list: List<ServiceDetailItem>? = null
) : Parcelable
