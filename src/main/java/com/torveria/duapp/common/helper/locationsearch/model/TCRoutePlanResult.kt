/*
 * Wraps the nullable list of planned routes inside a route-plan response.
 */
package com.torveria.duapp.common.helper.locationsearch.model

data class TCRoutePlanResult(
        val routes: List<TCRoutePlanRoute>?
)
