package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 降价引导浮层的一条规则：标题、正文与正文中高亮的文字。
 */
@Parcelize
data class FloatContentModel(
    val contentTitle: String? = null,
    val contentText: String? = null,
    val highLightDtoList: List<HighLightDtoModel>? = null
) : Parcelable
