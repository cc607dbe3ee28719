package com.torveria.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the search result page was opened with: where the input came from, the image filter
 * options and the check-in task.
 */
@Parcelize
data class DuSearchPageInputParams(
    val searchInputOrigin: String? = null,
    val imageFilterOptions: ArrayList<DuCommonSearchImageFilterOptionItemModel>? = null,
    val xinyuanCheckInTaskParams: DuCommonSearchXinyuanCheckInTaskParams? = null
) : Parcelable
