package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 出价建议文字位置model
 *
 * @property startIndex 开始位置
 * @property length 长度
 * @property type 类型
 */
@Parcelize
data class AdviceIndexModel(
    val startIndex: Int,
    val length: Int,
    val type: Int
) : Parcelable
