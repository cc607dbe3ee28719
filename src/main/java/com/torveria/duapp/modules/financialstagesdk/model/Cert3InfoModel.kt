/*
 * Parcelable holder of three nullable certificate strings, each defaulting to null.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Cert3InfoModel(
    val certName: String? = null,
    val certNo: String? = null,
    val certMobile: String? = null
) : Parcelable
