package com.torveria.duapp.libs.common_search.model

import com.torveria.duapp.libs.common_search.utils.SearchEvent2

data class SearchBoxClickEvent(
    val type: Int
) : SearchEvent2 {
    /**
     * The click kinds: the search box posts 0, and the close, back and camera icons 1, 2 and 5 (the
     * codes the page's click helpers post).
     */
    companion object {
        const val TYPE_SEARCH_BOX = 0
        const val TYPE_CLOSE = 1
        const val TYPE_BACK = 2
        const val TYPE_CAMERA = 5
    }
}
