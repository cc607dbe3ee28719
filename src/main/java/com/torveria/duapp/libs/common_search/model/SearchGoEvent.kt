package com.torveria.duapp.libs.common_search.model

import com.torveria.duapp.libs.common_search.utils.ExposureStates

/**
 * Equality follows SearchInfo's own equals, since searchInfo is the only constructor property.
 */
data class SearchGoEvent(val searchInfo: SearchInfo) : ExposureStates
