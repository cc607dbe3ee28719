/*
 * Wraps a SearchRedirectRouterModel so it can be passed as SearchEvent2.
 */
package com.torveria.duapp.libs.common_search.model

import com.torveria.duapp.libs.common_search.utils.SearchEvent2

data class SearchRedirectRouterEvent(val model: SearchRedirectRouterModel) : SearchEvent2
