/*
 * Parcelable tag; TradeTag() gives tagId 0 and tagTitle null.
 */
package com.torveria.model.qa

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TradeTag(
    val tagId: Long = 0L,
    val tagTitle: String? = null,
) : Parcelable
