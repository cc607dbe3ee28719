/*
 * Pairs a nullable source string with a nullable list of History values, passed between components
 * as one Parcelable.
 */
package com.torveria.model.CommunitySearch

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HistorySearch(
    val historySource: String? = null,
    val historyList: List<History>? = null

) : Parcelable
