/*
 * Keyboard event; needClose is required and fromEditClick defaults to false.
 */
package com.torveria.duapp.libs.common_search.model

import com.torveria.duapp.libs.common_search.utils.SearchEvent2

data class SearchKeyBoardEvent(val needClose: Boolean, val fromEditClick: Boolean = false) : SearchEvent2
