package com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 一种跟价方式：type 为跟价类型，rule 为按钮文案，selected 为当前是否选中
 */
@Parcelize
data class AutoFollowPriceRule(
    val type: Int? = null,
    val rule: String? = null,
    val ruleText: String? = null,
    val ruleExplain: String? = null,
    val openRuleExplain: String? = null, // 已开启时的说明
    var selected: Boolean = false,
) : Parcelable
