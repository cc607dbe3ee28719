/*
 * Event implementing SearchEvent2 that carries a non-null state string and is compared by value as
 * a data class.
 */
package com.torveria.duapp.libs.common_search.model

import com.torveria.duapp.libs.common_search.utils.SearchEvent2

data class SearchSuggestCloseEvent(val state:String):SearchEvent2
