/*
 * Parcelable media record for an activity card, constructible with no arguments.
 */
package com.torveria.duapp.libs.common_search.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActivityCardMediaModel(
    val imgType: Int = 0,
    val img: String = "",
    val dynamicImg: String = ""
) : Parcelable
