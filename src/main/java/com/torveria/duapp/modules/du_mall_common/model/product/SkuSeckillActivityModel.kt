/*
 * Parcelable price data for a SKU seckill activity: a price plus the after-coupon price with its
 * prefix and suffix texts.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SkuSeckillActivityModel(
        val price: Long = 0L,
        val activityPrice: Long = 0L,//券后价格
        val priceDesc: String? = null,//券后价格前缀文案
        val qtyDesc: String? = null,//券后价格后缀文案
) : Parcelable
