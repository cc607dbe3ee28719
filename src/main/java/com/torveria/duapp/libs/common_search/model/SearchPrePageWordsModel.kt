/*
 * Groups two nullable word lists, a request id and an integer, all with defaults.
 */
package com.torveria.duapp.libs.common_search.model

data class SearchPrePageWordsModel(
    val searchHotWordList: List<ShadingWordsModel>? = null,
    val embedWords: List<ShadingWordsModel>? = null,
    val requestId: String? = "",
    val tipsListHidden: Int = 0,
)
