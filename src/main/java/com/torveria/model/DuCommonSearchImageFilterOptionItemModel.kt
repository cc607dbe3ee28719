package com.torveria.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One option of an image search filter: its text and its type (0 a deletable option, 1 the close
 * entry).
 */
@Parcelize
data class DuCommonSearchImageFilterOptionItemModel(
    val optionContent: String = "",
    val optionType: Int = 0
) : Parcelable
