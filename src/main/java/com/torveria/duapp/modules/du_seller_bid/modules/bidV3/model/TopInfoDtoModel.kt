package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.noback.model.TopTipModel
import kotlinx.android.parcel.Parcelize

/**
 * 顶部提示信息
 */
@Parcelize
data class TopInfoDtoModel constructor(
    val topTips: TopTipModel? = null,
    val topTitle: String? = null, // 标题
    val consultLink: String? = null, // 前往查询的地址
) : Parcelable
