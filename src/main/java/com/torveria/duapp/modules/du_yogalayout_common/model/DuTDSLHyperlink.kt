/*
 * Parcelable link span: startIndex and length locate the linked text, and every field has a
 * default, so an empty instance can be built.
 */
package com.torveria.duapp.modules.du_yogalayout_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DuTDSLHyperlink(
    /** 开始index */
    var startIndex: Int = 0,
    /** 跳转长度 */
    var length: Int = 0,
    /** 类型 */
    var type: String? = null,
    /** 跳转地址 */
    var url: String? = null,
    /** 颜色 */
    var color: String? = null
) : Parcelable
