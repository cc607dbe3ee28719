/*
 * Parcelable guide text with a highlight flag plus integer startIndex and highlightLength, which
 * default to false and 0.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SaleGuideContent(
    val content: String? = null,
    val highlight: Boolean = false,
    val startIndex: Int = 0,
    val highlightLength: Int = 0
):Parcelable
