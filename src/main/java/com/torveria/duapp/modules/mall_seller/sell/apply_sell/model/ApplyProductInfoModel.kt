package com.torveria.duapp.modules.mall_seller.sell.apply_sell.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 商品信息
 **/
@Parcelize
data class ApplyProductInfoModel(
    val spuId: Long,
    val logoUrl: String?,
    val title: String?,
    val articleNumber: String?
):Parcelable
