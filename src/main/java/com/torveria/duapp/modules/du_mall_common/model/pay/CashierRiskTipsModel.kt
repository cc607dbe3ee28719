package com.torveria.duapp.modules.du_mall_common.model.pay

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * @param riskTitle 风险提示文案
 * @param riskBody 风险提示content文案
 */
@Parcelize
data class CashierRiskTipsModel(
    val riskTitle: String? = null,
    val riskBody: String? = null
) : Parcelable
