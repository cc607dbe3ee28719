/*
 * Carries a target page, a page URL and several optional flags; every field is nullable and
 * defaults to null, so each flag can be absent rather than false.
 */
package com.torveria.duapp.modules.financialstagesdk.cashloan.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CashLoanConsumerProcessStatusModel(
    val toPage: String? = null,
    val pageUrl: String? = null,
    val financeFloating: Boolean? = null,

    // 是否引导页面
    val isGuidePage: Boolean ? = null,

    val flowSwitch: Boolean ? = null,
    val financeInfo: String? = null,

    // 是否返回钱包页面
    val backToWalletPage: Boolean ? = null,

    val processIdGiven: Boolean? = null
): Parcelable
