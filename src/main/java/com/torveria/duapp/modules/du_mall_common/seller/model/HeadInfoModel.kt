/*
 * Holds intro text, its link and a type code, all nullable with null defaults.
 */
package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HeadInfoModel(
    val headText: String? = null,//介绍文本
    val headLindUrl: String? = null,//介绍链接
    val type: Int? = null, // 类型
) : Parcelable
