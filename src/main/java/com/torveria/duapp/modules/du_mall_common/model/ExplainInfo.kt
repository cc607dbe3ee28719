/*
 * Describes how one piece of explanatory text is styled: bold and brand-font flags, an optional
 * icon resource, text, color string and size in sp.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ExplainInfo(
    val isBold: Boolean = false,//是否加粗
    val isBrandFont: Boolean = false,//是否品牌字体
    val drawableRes: Int? = -1,//是否需要图标，是则返回图标id
    val text: String? = null,//文本
    val textColor: String? = null,//字符颜色
    val textSize: Int = 0,//字体大小 ：sp
) : Parcelable
