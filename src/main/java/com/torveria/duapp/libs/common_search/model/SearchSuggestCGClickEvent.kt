/*
 * Event implementing SearchEvent2 that carries a non-null router URL string; equality compares
 * routerUrl alone.
 */
package com.torveria.duapp.libs.common_search.model

import com.torveria.duapp.libs.common_search.utils.SearchEvent2

data class SearchSuggestCGClickEvent(val routerUrl:String):SearchEvent2
