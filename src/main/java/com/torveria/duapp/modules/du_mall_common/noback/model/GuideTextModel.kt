/*
 * Parcelable text whose highlight starts at startIndex and spans highlightLength characters, plus
 * a jump type code.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GuideTextModel(
    val text:String?, //文本
    val startIndex:Int, //文本高亮开始位置
    val highlightLength:Int, //文本需高亮位数
    val guideType:Int // 跳转类型
) : Parcelable
