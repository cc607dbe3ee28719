/*
 * Immutable record of optional image and URL strings plus Long values, each defaulting to null or
 * zero, so callers can set any subset.
 */
package com.torveria.duapp.libs.common_search.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DuCommonSearchFloatBubbleTaskStatusSettingsModel(
    val incompleteImg: String? = null,
    val completedImg: String? = null,
    val timeout: Long = 0,
    val duration: Long = 0,
    val backUrl: String? = null,
    val abResult: String? = null,
    val checkinUrl: String? = null,
    val viewVideoCount: Long = 0
) : Parcelable
