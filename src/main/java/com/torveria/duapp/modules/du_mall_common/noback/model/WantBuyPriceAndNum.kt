package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 买家还价：价格与人数。selectStatus 与 localMatchNum 由页面在本地设置。
 */
@Parcelize
data class WantBuyPriceAndNum(
    val buyPrice: Long = 0L,
    val number: Int = 0,
    var selectStatus: Boolean = false,
    var localMatchNum: Int = 0
) : Parcelable {
    val isSelectStatus: Boolean
        get() = selectStatus
}
