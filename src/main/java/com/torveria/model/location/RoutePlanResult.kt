package com.torveria.model.location

/**
 * The routes a route planning found: each with its travel mode, distance in meters, duration in
 * minutes and the points of its line.
 */
class RoutePlanResult {
    @JvmField
    var routes: List<Route>? = null

    class Route {
        @JvmField
        var mode: String? = null

        @JvmField
        var distance: Float = 0f

        @JvmField
        var duration: Float = 0f

        @JvmField
        var polyline: List<LatLngModel>? = null
    }
}
