/*
 * Event implementing SearchEvent2 that carries a SearchInfo; data-class equality compares that
 * searchInfo.
 */
package com.torveria.duapp.libs.common_search.model

import com.torveria.duapp.libs.common_search.utils.SearchEvent2

data class SearchSendExposureEvent(val searchInfo:SearchInfo):SearchEvent2
