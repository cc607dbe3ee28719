package com.torveria.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The check-in task that opened the search page: its id and type.
 */
@Parcelize
data class DuCommonSearchXinyuanCheckInTaskParams(
    val taskId: String? = null,
    val taskType: Int = 0
) : Parcelable
