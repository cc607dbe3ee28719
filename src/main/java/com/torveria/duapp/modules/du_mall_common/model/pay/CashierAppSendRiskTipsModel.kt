package com.torveria.duapp.modules.du_mall_common.model.pay

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 收银台底层提示类Model
 */
@Parcelize
data class CashierAppSendRiskTipsModel(
    val title: String? = null,

    val body: String? = null,

    val button: String? = null,

    val leftButton: String? = null,

    val link: String? = null,

    val riskCode: String? = null,

    ) : Parcelable
