package com.torveria.duapp.modules.du_mall_common.model.pay

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 支付方式活动效果标签描述icon转义字典
 */
@Parcelize
data class PayMethodActivityTagIconModel(
    val descriptionHead: String? = null,
    val descriptionContent: String? = null,
    val descriptionLink: String? = null,
    val descriptionLinkDesc: String? = null,
    val descriptionButton: String? = null
) : Parcelable
