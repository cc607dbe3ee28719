package com.torveria.model.location

/**
 * One page of a place search and the total count of matches.
 */
class PoiSearchResult {
    @JvmField
    var data: List<PoiInfoModel>? = null

    @JvmField
    var count: Int = 0
}
