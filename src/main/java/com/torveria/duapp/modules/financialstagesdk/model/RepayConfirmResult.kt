/*
 * Parcelable result of a repayment confirmation: apply number, mutable status and amount.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
 class RepayConfirmResult(val repayApplyNo: String?,
    var repayStatus: Int,
    val repayAmount: Int) : Parcelable
