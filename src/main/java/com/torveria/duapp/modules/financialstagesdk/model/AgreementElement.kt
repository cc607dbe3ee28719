/*
 * Parcelable name-and-URL pair for one agreement, with both fields defaulting to null.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AgreementElement(
    val name: String? = null,
    val url: String? = null
) : Parcelable
