/*
 * Holds the auto-follow-price entry's icon, bubble text, entry text, label and opened flag; the
 * entry text and label are var, so they can change after construction.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes only constructor properties, so status and initAutoTypeDesc return to their
 * defaults after unparceling.
 */
@Parcelize
data class AutoFollowPriceInfo constructor(
    /**
     * 自动跟价/出价入口图标
     */
    val iconUrl: String?,

    /**
     * 气泡文案
     */
    val autoFollowDesc: String?,

    /**
     * 自动跟价入口文案
     */
    var autoTypeDesc: String?,

    /**
     * 自动跟价入口状态标签
     */
    var autoFollowLabel: String?,

    /**
     * 自动跟价是否开启过
     */
    val autoFollowStatus: Boolean?
) : Parcelable {
    /**
     * 自动跟价气泡是否展示
     */
    var status: Boolean = false

    /**
     * 自动跟价入口初始文案
     */
    var initAutoTypeDesc: String = ""
}
