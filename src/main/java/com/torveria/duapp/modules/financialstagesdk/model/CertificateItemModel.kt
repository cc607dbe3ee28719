/*
 * Parcelable pair of an optional name and icon URL, both defaulting to null.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CertificateItemModel(
    val name: String? = null,
    val iconUrl: String? = null
) : Parcelable
