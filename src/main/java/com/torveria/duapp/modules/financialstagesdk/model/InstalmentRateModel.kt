/*
 * Parcelable instalment data: a rate list, available credit, a quota value, and agreement and
 * repayment texts.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * bindCardFag has no default, so each constructor call must pass it, even as null.
 */
@Parcelize
data class InstalmentRateModel(
    var calList: List<EPAIRateModel>? = null,
    var totalAvlCredit: String? = null,
    var quotaEnough: Int? = 0,
    var bindCardFag: Boolean?,
    var agreementDesc: String? = null,
    var agreementName: String? = null,
    var repayDesc : String? = null
) : Parcelable
