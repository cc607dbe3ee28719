/*
 * Parcelable search title data; searchTitleForSensor defaults to originSearchTitle but is mutable,
 * so the two can differ later.
 */
package com.torveria.duapp.libs.common_search.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchTitleModel(
    val showTitle: String = "",
    val originSearchTitle : String = "",
    val type: String = "",
    val typeId: String = "",
    val index: Int = 0,
    var searchTitleForSensor : String = originSearchTitle
) : Parcelable
