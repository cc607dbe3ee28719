package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import com.torveria.duapp.NoArgSupport
import kotlinx.android.parcel.Parcelize

/**
 * @Description : function:约物售卖信息
 */
@NoArgSupport
@Parcelize
data class AppointSaleModel(
    val price: Long = 0,
    val priceText: String? = null,
    val userTotalText: String? = null,
) : Parcelable
