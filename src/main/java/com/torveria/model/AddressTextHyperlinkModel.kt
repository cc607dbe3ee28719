/*
 * Parcelable hyperlink span located by start index and length, with an optional type and url.
 */
package com.torveria.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Color, bold and underline are var and default to null, so they can be set after construction.
 */
@Parcelize
data class AddressTextHyperlinkModel(
        val startIndex: Int = 0,
        val length: Int = 0,
        val type: Int? = 0,
        val url: String? = null,
        var color: String? = null,
        var boldText: Boolean? = null,
        var isUnderlineText: Boolean? = null
) : Parcelable {
}
