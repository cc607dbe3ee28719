/*
 * Parcelable pre-sale info: status, starting price, units sold and ordering text, with every field
 * defaulted.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import com.torveria.duapp.NoArgSupport
import kotlinx.android.parcel.Parcelize

@NoArgSupport
@Parcelize
data class PreSale(
    /**
     * 状态: SOLD_OUT 已经售完
     */
    val status: String? = null,
    /**
     * 起订价
     */
    val price: Long = 0,
    /**
     * 已售件数
     */
    val userTotal: Long = 0,
    /**
     * 订购中
     */
    val soldCountText: String? = null
) : Parcelable {

    /**
     * Exact, case-sensitive match, so a null or any other status yields false.
     */
    val isSoldOut: Boolean
        get() = status == "SOLD_OUT"
}
