package com.torveria.duapp.modules.du_mall_common.feedback

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 商品反馈页菜单数据
 */
@Parcelize
data class ProductFeedBackSimilarItemContentModel(
    val isShow: Boolean = false,
    val content: String? = null,
    val redirectUrl: String? = null
) : Parcelable
