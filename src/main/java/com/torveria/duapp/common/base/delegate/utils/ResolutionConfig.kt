/*
 * Gson-mapped resolution settings: resolution_level holds grade ranges, and enable is true unless
 * set.
 */
package com.torveria.duapp.common.base.delegate.utils

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResolutionConfig(
    @SerializedName("resolution_level") val resolutionLevel: List<GradeRange>? = null,
    val enable: Boolean = true
)
