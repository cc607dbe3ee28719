package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * description: 引导浮层数据
 */
@Parcelize
data class AdviceGuideHoverModel(
    val title: String? = null,
    val guideList: List<AdviceGuideModel>? = null
) : Parcelable
