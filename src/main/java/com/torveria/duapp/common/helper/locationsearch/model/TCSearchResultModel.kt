/*
 * Converts a POI search response into PoiSearchResult by transforming each TCPoiModel.
 */
package com.torveria.duapp.common.helper.locationsearch.model

import com.torveria.model.location.PoiSearchResult

data class TCSearchResultModel(
        override val status: Int,
        override val message: String?,
        val count: Long,
        val data: List<TCPoiModel>?
) : ITCTransformableModel<PoiSearchResult> {
    override fun transform(): PoiSearchResult {
        val resp = PoiSearchResult()
        // When data is null, neither data nor count is set; count is narrowed from Long with
        // toInt.
        data?.filterNotNull()?.map { it.transform() }?.let {
            resp.data = it
            resp.count = count.toInt()
        }
        return resp
    }
}
