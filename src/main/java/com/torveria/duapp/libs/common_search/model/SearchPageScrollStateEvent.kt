/*
 * SearchEvent2 event carrying a single integer page scroll state.
 */
package com.torveria.duapp.libs.common_search.model

import com.torveria.duapp.libs.common_search.utils.SearchEvent2

data class SearchPageScrollStateEvent(val state: Int) : SearchEvent2
