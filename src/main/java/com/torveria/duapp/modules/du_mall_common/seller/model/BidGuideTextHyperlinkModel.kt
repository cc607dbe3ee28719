package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A link inside a bid guide text: the range [startIndex, startIndex + length) of the text, its
 * style (color, underline, bold), and what a tap does: type 1 labels, a url to open, or an
 * explanation (title and desc) for BidActivityExplainDialog. Type 3 is the arrow before the text.
 */
@Parcelize
data class BidGuideTextHyperlinkModel(
    val startIndex: Int = 0,
    val length: Int = 0,
    val type: Int? = null,
    var color: String? = null,
    val isUnderlineText: Boolean? = null,
    var boldText: Boolean? = null,
    val url: String? = null,
    val title: String? = null,
    val desc: List<GuideLabelExplainModel>? = null
) : Parcelable
