/*
 * Builds the query map for route planning between two coordinates, with optional waypoints and a
 * fixed accuracy of 100.
 */
package com.torveria.model.location

import kotlin.jvm.JvmField

/**
 * 路线规划
 */
class RoutePlanParam : BaseDuSearchParam() {

    /**
     * 路线出发点
     */
    @JvmField
    var from: LatLngModel? = null

    /**
     * 路线终点
     */
    @JvmField
    var to: LatLngModel? = null

    /**
     * 途经点
     */
    @JvmField
    var wayPoints: List<LatLngModel>? = null

    override fun buildQueryMap(urlEncode: Boolean): Map<String, Any> {
        val mapOf = mutableMapOf<String, Any?>()
        // A null endpoint gives the text null,null rather than an omitted key.
        mapOf["from"] = "${from?.latitude},${from?.longitude}"
        mapOf["to"] = "${to?.latitude},${to?.longitude}"
        mapOf["accuracy"] = 100
        if (!wayPoints.isNullOrEmpty()) {
            // Waypoints are joined as lat,lng pairs separated by semicolons, for example
            // 1.0,2.0;3.0,4.0.
            mapOf["waypoints"] = wayPoints?.joinToString(separator = ";") {
                "${it.latitude},${it.longitude}"
            }
        }
        return safeMapOf(mapOf)
    }
}
