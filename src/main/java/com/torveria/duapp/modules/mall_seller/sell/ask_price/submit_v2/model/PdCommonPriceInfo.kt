package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 平台这个 SKU 的通用价格
 */
@Parcelize
data class PdCommonPriceInfo(
    /**
     * 寄存价前缀, 可空
     */
    val depositPrefix: String? = null,
    /**
     * 寄存价金额
     */
    val depositPrice: String? = null,
    /**
     * 最终到手金额前缀
     */
    val finalPricePrefix: String? = null,
    /**
     * 最终到手金额
     */
    val finalPrice: String? = null
) : Parcelable
