/*
 * Result of a repay apply request, with every field nullable and defaulting to null.
 */
package com.torveria.duapp.modules.pay.repay.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class FinanceLoanRepayApplyModel(
    val repayApplyNo: String? = null,
    val needVerify: Boolean? = null, // 是否需要鉴权
    val status: String? = null,
    val mobile: String? = null,
    val alipayAuthParams: String? = null
) : Parcelable
