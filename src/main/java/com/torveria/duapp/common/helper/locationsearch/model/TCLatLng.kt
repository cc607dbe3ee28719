/*
 * Plain latitude and longitude pair, used as a place's location.
 */
package com.torveria.duapp.common.helper.locationsearch.model

data class TCLatLng(
        val lat: Double,
        val lng: Double
)
