/*
 * Parcelable float-bubble task status: completion flag, default false, plus an optional settings
 * model.
 */
package com.torveria.duapp.libs.common_search.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DuCommonSearchFloatBubbleTaskStatusModel(
    val isCompleted: Boolean = false,
    val settings: DuCommonSearchFloatBubbleTaskStatusSettingsModel? = null
) : Parcelable
