/*
 * Describes a styled, linkable run of text, located by startIndex and length, with a url, type and
 * title.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TextHyperlinkModel(
    val startIndex: Int = 0,
    val length: Int = 0,
    val type: Int? = 0,
    val url: String? = null,
    var color: String? = null,
    var boldText: Boolean? = null,
    var isUnderlineText: Boolean? = null,
    val title: String? = null,
) : Parcelable {

    companion object {}

    override fun toString(): String {
        return "TextHyperlinkModel(startIndex=$startIndex, length=$length, type=$type, url=$url, color=$color, boldText=$boldText, isUnderlineText=$isUnderlineText, title=$title)"
    }
}
