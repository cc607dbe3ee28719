package com.torveria.duapp.libs.common_search.model

import com.torveria.duapp.libs.common_search.utils.ExposureStates

/**
 * A data class, so two events with the same needCheck compare equal and share a hashCode.
 */
data class SearchFinishEvent(val needCheck: Boolean) : ExposureStates
