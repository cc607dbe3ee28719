/*
 * Carries a loan contract's identifying strings, each nullable and defaulting to null.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LoanContractsInfo(
    val contractName: String? = null,
    val contractUrl: String? = null,
    val templateNo: String? = null,
    val channelCode: String? = null,
    val contractNo: String? = null
) : Parcelable
