/*
 * Search-finish event implementing SearchEvent2 that carries one needCheck flag.
 */
package com.torveria.duapp.libs.common_search.model

import com.torveria.duapp.libs.common_search.utils.SearchEvent2

data class SearchFinishEvent(val needCheck: Boolean) : SearchEvent2
