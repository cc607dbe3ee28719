/*
 * Parcelable pair of nullable strings, text and date, both defaulting to null.
 */
package com.torveria.model.CommunitySearch

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class History(
    val text: String? = null,
    val date: String? = null
) : Parcelable
