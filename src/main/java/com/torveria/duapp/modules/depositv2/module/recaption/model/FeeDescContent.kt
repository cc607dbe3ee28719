/*
 * Holds one block of fee text and the spans within it to highlight, parcelable via Parcelize.
 */
package com.torveria.duapp.modules.depositv2.module.recaption.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FeeDescContent(
    var content: String? = null,//文案
    var highlight: List<HighLightModel>? = null//高亮文案
) : Parcelable
