/*
 * One search history entry with required coordinates, optional title and address.
 */
package com.torveria.duapp.modules.du_mall_address.model

data class PoiSearchHistoryModel(
    val lat: Double,
    val lng: Double,
    val title: String?,
    val address: String?
)
