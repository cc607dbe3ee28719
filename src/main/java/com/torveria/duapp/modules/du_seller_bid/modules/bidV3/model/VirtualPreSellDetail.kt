/*
 * Holds one virtual pre-sale option: an optional value, its display text, and a selected flag that
 * starts false and alone can change after construction.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VirtualPreSellDetail constructor(
    /**
     * 选项值
     */
    val value: Long? = null,
    /**
     * 显示文案
     */
    val displayText: String? = null,
    /**
     * 是否选中
     */
    var selected: Boolean = false,
) : Parcelable {
}
