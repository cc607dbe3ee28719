/*
 * Carries one place from a search result and converts it into the app's PoiInfoModel, filling
 * missing values with defaults.
 */
package com.torveria.duapp.common.helper.locationsearch.model

import com.torveria.model.location.LatLngModel
import com.torveria.model.location.PoiInfoModel

data class TCPoiModel(
        val location: TCLatLng?,
        val title: String?,
        val address: String?,
        val id: String?,
        val _distance: Double
) {
    fun transform(): PoiInfoModel {
        val poi = PoiInfoModel()
        // A missing location becomes 0.0, 0.0 for both the raw fields and the createOrNull call.
        val lat = location?.lat ?: 0.0
        val lng = location?.lng ?: 0.0
        poi.lat = lat
        poi.lng = lng
        poi.latLng = LatLngModel.createOrNull(lat, lng)
        poi.title = title ?: ""
        poi.address = address ?: ""
        poi.uid = id
        poi.distance = _distance
        return poi
    }
}
