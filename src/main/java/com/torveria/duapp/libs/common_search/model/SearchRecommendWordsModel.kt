/*
 * Groups nullable embed words, atmosphere info and a request id; all defaulted.
 */
package com.torveria.duapp.libs.common_search.model

data class SearchRecommendWordsModel(
    val embedWords: List<ShadingWordsModel>? = null,
    val requestId: String? = "",
    val atmosphereInfo: SearchAtmosphereInfo? = null,
)
