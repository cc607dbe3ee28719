package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @Description : 出价价格不合理提示模型
 */
@Parcelize
data class BidPriceUnreasonableTipsModel(
    // 价格不合理提示标题
    val tipTitle: String?,
    // 价格不合理提示描述
    val tipDesc: String?,
    val externalNetworksLowPrice: Long,
    val upperLimitPriceDesc: String?
) : Parcelable
