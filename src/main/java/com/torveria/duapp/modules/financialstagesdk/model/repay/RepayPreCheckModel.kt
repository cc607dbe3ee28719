/*
 * Parcelable prepayment check result; supportPrepayment defaults to false, disableMsg to null.
 */
package com.torveria.duapp.modules.financialstagesdk.model.repay

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RepayPreCheckModel(
    val supportPrepayment: Boolean? = false,
    val disableMsg: String? = null
) : Parcelable
