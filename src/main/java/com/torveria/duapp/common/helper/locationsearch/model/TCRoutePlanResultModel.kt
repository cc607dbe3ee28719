/*
 * Converts a route-plan response into RoutePlanResult, copying each route's mode, distance and
 * duration and decoding its compressed polyline into LatLngModel points.
 */
package com.torveria.duapp.common.helper.locationsearch.model

import com.torveria.duapp.libs.bpm.BM
import com.torveria.model.location.LatLngModel
import com.torveria.model.location.RoutePlanResult

data class TCRoutePlanResultModel(
        override val status: Int,
        override val message: String?,
        val request_id: String?,
        val result: TCRoutePlanResult?
) : ITCTransformableModel<RoutePlanResult> {
    private fun unZipPolyline(polyline: List<Double>?): List<LatLngModel>? {
        if (polyline == null) {
            return null
        }
        with(polyline.toDoubleArray()) {
            (2 until size).forEach {
                // Each value from index 2 on is an offset in millionths from the value two places
                // back, so [30.0, 120.0, 500, -200] becomes [30.0, 120.0, 30.0005, 119.9998];
                // ascending order means each step adds to a value that is already decoded.
                this[it] = this[it - 2] + this[it] / 1000000
            }
            return try {
                // An odd-length array leaves a one-value last chunk whose it[1] throws, which
                // gives an empty list.
                toList().chunked(2) {
                    return@chunked LatLngModel.createOrNull(it[0], it[1])
                }.filterNotNull()
            } catch (e: Exception) {
                BM.mall().trackError("mall_tcrp_unzip_error", mapOf("tcRequestId" to request_id))
                emptyList<LatLngModel>()
            }
        }
    }

    override fun transform(): RoutePlanResult {
        val resp = RoutePlanResult()
        result?.routes?.map {
            val route = RoutePlanResult.Route()
            route.mode = it.mode
            route.distance = it.distance
            route.duration = it.duration
            // Double解压
            route.polyline = unZipPolyline(it.polyline)
            return@map route
        }?.let {
            resp.routes = it
        }
        return resp
    }
}
