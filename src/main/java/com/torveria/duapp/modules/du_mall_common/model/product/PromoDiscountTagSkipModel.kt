package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 标签优惠跳转
 */
@Parcelize
data class PromoDiscountTagSkipModel(
    val skipCommentText: String? = null,
    val skipCommentSuffixShow: Boolean = false,
    val skipUrl: String? = null,
) : Parcelable
