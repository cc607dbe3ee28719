package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 出价页底部规则列表
 */
@Parcelize
data class BidBottomRulesModel(
    val ruleInfoList: List<BidBottomRuleItemModel>? = null,
) : Parcelable

/**
 * 一条底部规则：pageDisplayType 1 弹窗展示 desc，2 跳转 jumpUrl
 */
@Parcelize
data class BidBottomRuleItemModel(
    val title: String? = null,
    val desc: String? = null,
    val jumpUrl: String? = null,
    val pageDisplayType: Int? = null,
) : Parcelable
