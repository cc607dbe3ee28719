/*
 * Parcelable example of a price cut at deal time: a profit price range, a quoted price, and
 * optional text shown before and after.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GuideReducePrice(
    /**
     * 成交降价示例-获利价格区间起始
     */
    val startPrice:Long,
    /**
     * 成交降价示例-获利价格区间结束
     */
    val endPrice:Long,
    /**
     * 成交降价示例-报价
     */
    val guidePrice:Long,
    /**
     * 成交降价示例-文案前缀
     */
    val prefixText:String?,
    /**
     * 成交降价示例-文案后缀
     */
    val suffixText:String?
) : Parcelable
