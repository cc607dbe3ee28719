/*
 * Describes one bid/ask button: a required type, text defaulting to empty, and nullable link and
 * flags, all mutable.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BidAskButtonModel(
    var type: Int, // 按钮类型
    var content: String? = "", // 按钮文案
    var url: String?, // 按钮跳转链接
    var commonFlag: Int?,//统一按钮状态
    var hideFlag: Int?// 是否展示按钮文案
) : Parcelable {
    companion object
}
