/*
 * Carries a parcelable tip made of optional text and an optional list of hyperlink entries; both
 * are null unless supplied.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HighPriceTipModel(val content: String? = null, val highlightInfoList: List<TextHyperlinkModel>? = null) :
    Parcelable
