package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import com.torveria.duapp.NoArgSupport
import kotlinx.android.parcel.Parcelize

/**
 * 商品价格Model
 */
@Parcelize
@NoArgSupport
data class PriceDtoModel(
    val price: Long = 0,
    val title: String? = null,
    val biddingNo: String? = null,
    val saleInventoryNo: String? = null,
) : Parcelable{
}
