package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 服务保障浮层内容
 */
@Parcelize
data class CoValueAddShowDetailModel(
        val linkText: String? = null,
        val linkType: Int? = null,
        val url: String? = null,
        val rule: String? = null
) : Parcelable
