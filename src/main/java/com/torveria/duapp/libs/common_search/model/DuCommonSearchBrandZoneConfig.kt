/*
 * Parcelable config with one integer source, defaulting to 0.
 */
package com.torveria.duapp.libs.common_search.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DuCommonSearchBrandZoneConfig(
    val source: Int = 0
) : Parcelable
