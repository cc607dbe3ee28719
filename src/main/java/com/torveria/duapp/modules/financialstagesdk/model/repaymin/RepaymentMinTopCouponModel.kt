/*
 * Carries data for a coupon block: a coupon flag, content items, actions and button text.
 */
package com.torveria.duapp.modules.financialstagesdk.model.repaymin

import com.torveria.duapp.modules.financialstagesdk.model.Action
import com.torveria.duapp.modules.financialstagesdk.model.ContentListItemModel

/**
 * Every field has a default of false or null.
 */
data class RepaymentMinTopCouponModel(
    val isGetCoupon: Boolean = false,
    val contentList: List<ContentListItemModel>? = null,
    val actionList: List<Action>? = null,
    val btnText: String? = null
)
