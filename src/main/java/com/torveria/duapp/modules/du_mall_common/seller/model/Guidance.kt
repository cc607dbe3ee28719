package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 实物拍照指引的一步：标题、示例图、步骤图与建议。
 */
@Parcelize
data class Guidance(
    val title: String? = null,
    val sampleUrl: String? = null,
    val stepUrl: String? = null,
    val suggestion: String? = null
) : Parcelable
