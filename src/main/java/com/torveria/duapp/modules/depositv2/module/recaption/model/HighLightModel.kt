/*
 * Describes a span as a start index plus a length; both default to zero, an empty span.
 */
package com.torveria.duapp.modules.depositv2.module.recaption.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HighLightModel(
    var startIndex: Int = 0,//第一个高亮字符的坐标
    var highlightLength: Int = 0//高亮内容的长度
) : Parcelable
