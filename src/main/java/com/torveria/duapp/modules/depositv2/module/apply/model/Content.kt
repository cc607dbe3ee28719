/*
 * Parcelable piece of text with a flag marking whether it is bold.
 */
package com.torveria.duapp.modules.depositv2.module.apply.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Content(
    val context: String?,
    val bold: Boolean?,
) : Parcelable
