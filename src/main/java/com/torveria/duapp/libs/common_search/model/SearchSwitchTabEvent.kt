package com.torveria.duapp.libs.common_search.model

import com.torveria.duapp.libs.common_search.utils.SearchEvent2

/** Asks the result page to switch to the tab with [tabId]. */
data class SearchSwitchTabEvent(
    val tabId: String,
    val fromProductGallery: Boolean = false,
    val sourceType: String? = null
) : SearchEvent2
