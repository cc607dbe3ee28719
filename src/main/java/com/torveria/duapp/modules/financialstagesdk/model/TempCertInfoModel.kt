/*
 * Carries a user id, real name and ID card number as a Parcelable, so it can be passed in a
 * Bundle.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class TempCertInfoModel (
    val userId: Long = 0,
    val trueName: String? = null,
    val idCardNo: String? = null,
) : Parcelable
