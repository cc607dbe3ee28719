package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 暂无报价时的低价出价引导
 */
@Parcelize
data class PriceEmptyGuide(
    /** 低价出价引导文案 */
    val lowPriceBidGuideText: String? = null,
    /** 高亮文字开始位置 */
    val startIndex: Int = 0,
    /** 高亮文字长度 */
    val highlightLength: Int = 0,
    /** 浮层跳转文案 */
    val layerJumpText: String? = null,
    val lowPrice: Long = 0,
) : Parcelable
