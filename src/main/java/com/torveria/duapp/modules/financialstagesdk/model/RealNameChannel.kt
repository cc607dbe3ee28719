/*
 * Parcelable real-name channel info: a mobile flag defaulting to false and an optional list of
 * certificate buttons.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RealNameChannel(
    val hasMobile: Boolean = false,
    val buttons: List<CertificateItemModel>? = null
) : Parcelable
