/*
 * Pairs a point of interest with a mutable selected flag for list display.
 */
package com.torveria.duapp.modules.du_mall_address.locate.view

import com.torveria.model.location.PoiInfoModel

data class MapPoiItemWidgetModel(
    val data: PoiInfoModel,
    var isSelected: Boolean = false
)
