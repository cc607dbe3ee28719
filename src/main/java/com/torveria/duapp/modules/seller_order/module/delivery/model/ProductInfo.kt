package com.torveria.duapp.modules.seller_order.module.delivery.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductInfo(
    // 商品总数
    val total: Int?,
    // 取消的
    val cancelNum: Int?
) : Parcelable {
    /**
     * Empty when cancelNum is 0 or null; e.g. 2 gives "（2件已取消）".
     */
    val cancelNumStr: String?
        get() = if (cancelNum != null && cancelNum != 0) {
            "（${cancelNum}件已取消）"
        } else ""
    val totalStr: String
        get() = "共${total}件"
}
