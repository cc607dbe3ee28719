package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One fee line of a bid's fee details: its type (1 technology fee, 1110 an addition, ...) and name,
 * how it is charged (expenseMethod 1 fixed amount, 2 rate, 3 rate within limits), the current and
 * original amounts (in cents) and rates (percent × 100), the limits and their text, a description
 * with its link, the help tag, an icon, a tip and the flow-activity rate tag.
 */
@Parcelize
data class PoundageExpenseShowDetailDtoModel(
    val expenseType: Int? = null,
    val expenseName: String? = null,
    val expenseMethod: Int? = null,
    val currentExpense: Long? = null,
    val originalExpense: Long? = null,
    val currentPercent: Int? = null,
    val originalPercent: Int? = null,
    val salePercent: Int? = null,
    val activityPercent: Long? = null,
    val expenseLimit: PoundageLimitDtoModel? = null,
    val expenseLimitText: String? = null,
    val expenseDesc: String? = null,
    val expenseDescUrl: String? = null,
    val helpTag: PoundageExpenseShowRuleDtoModel? = null,
    val postageImgUrl: String? = null,
    val tip: PoundageTipsModel? = null,
    var flowActivityTag: FlowActivityTagModel? = null
) : Parcelable
