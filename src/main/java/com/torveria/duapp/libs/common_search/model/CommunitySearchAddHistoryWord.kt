/*
 * Data class event carrying one search text as a SearchEvent2; equals and hashCode compare only
 * that text.
 */
package com.torveria.duapp.libs.common_search.model

import com.torveria.duapp.libs.common_search.utils.SearchEvent2

/**
 * @Description 社区添加历史记录
 */

data class CommunitySearchAddHistoryWord(
    val searchContent: String
) : SearchEvent2 {
    /**
     * Same format as the generated data class default.
     */
    override fun toString(): String {
        return "CommunitySearchAddHistoryWord(searchContent=$searchContent)"
    }
}
