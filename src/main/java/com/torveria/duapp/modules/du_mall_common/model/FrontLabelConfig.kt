package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 *    desc : 标签字体阶梯配置
 */
@Parcelize
data class FrontLabelConfig(
    val font: FontConfig? = null,
    val baseDiff: Int = 4,
) : Parcelable
