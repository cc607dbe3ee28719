/*
 * Parcelable link entry of display text, target url and nullable bold flag.
 */
package com.torveria.duapp.modules.depositv2.module.apply.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProtocolUrlModel(
    val text: String?,
    val url: String?,
    val bold: Boolean?
) : Parcelable
