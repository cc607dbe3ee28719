/*
 * Tag entries for a suggestion's label list.
 */
package com.torveria.duapp.libs.common_search.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * All three fields must be passed, though each may be null.
 */
@Parcelize
data class CommonSearchSuggestTagModel(
    val word: String?,
    val wordId: String?,
    val wordType: String?
): Parcelable
