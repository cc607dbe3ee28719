/*
 * Event implementing SearchEvent2 that wraps a SearchInfo; two instances are equal when their
 * searchInfo values are equal.
 */
package com.torveria.duapp.libs.common_search.model

import com.torveria.duapp.libs.common_search.utils.SearchEvent2

data class SearchShowResultEvent(val searchInfo:SearchInfo):SearchEvent2
