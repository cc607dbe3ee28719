/*
 * Ranking data held in a suggestion's rank field.
 */
package com.torveria.duapp.libs.common_search.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * No defaults, so all six fields must be passed, null allowed.
 */
@Parcelize
data class CommonSearchSuggestRankModel(
    val rankType: String?,
    val rankName: String?,
    val rankId: Long?,
    val themeType: String?,
    val description: String?,
    val category: String?
): Parcelable
