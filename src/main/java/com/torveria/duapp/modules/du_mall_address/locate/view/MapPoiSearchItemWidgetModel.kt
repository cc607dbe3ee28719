/*
 * Pairs a point of interest with the search keyword and a flag for hiding distance.
 */
package com.torveria.duapp.modules.du_mall_address.locate.view

import com.torveria.model.location.PoiInfoModel

data class MapPoiSearchItemWidgetModel(
    val data: PoiInfoModel,
    val searchKeyword: String,
    val hideDistance: Boolean = false,
)
