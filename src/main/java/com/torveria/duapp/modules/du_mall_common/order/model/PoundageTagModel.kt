/*
 * Holds a tag's text and colour strings plus expand title and content, all nullable, as a
 * Parcelable.
 */
package com.torveria.duapp.modules.du_mall_common.order.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PoundageTagModel(
    val text: String?,
    val textColor: String?,
    val expandTitle: String?,
    val expandContent: String?,
) : Parcelable
