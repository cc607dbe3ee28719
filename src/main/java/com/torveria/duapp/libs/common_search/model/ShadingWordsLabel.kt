/*
 * Parcelable label holding a word with its text and background colour strings, each of which may
 * be null.
 */
package com.torveria.duapp.libs.common_search.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShadingWordsLabel(
    val color: String?,
    val bgColor: String?,
    val word: String?
) : Parcelable
