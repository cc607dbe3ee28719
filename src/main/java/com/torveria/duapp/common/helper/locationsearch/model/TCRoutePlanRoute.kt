/*
 * One planned route: travel mode, distance, duration and an encoded polyline.
 */
package com.torveria.duapp.common.helper.locationsearch.model

data class TCRoutePlanRoute(
        val mode: String?,
        val distance: Float,
        val duration: Float,
        val polyline: List<Double>?
)
