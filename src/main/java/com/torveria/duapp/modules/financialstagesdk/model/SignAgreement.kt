/*
 * Parcelable agreement data with an optional element list; only needSign has no default, so
 * callers must always supply it.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SignAgreement(
    val title: String? = null,
    val content: String? = null,
    val tip: String? = null,
    val agreementGroup: String? = null,
    val av:String? = null,
    val agreementList: List<AgreementElement>? = null,
    val needSign: Boolean
): Parcelable
