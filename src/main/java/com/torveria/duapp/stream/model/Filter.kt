/*
 * Holds a filter config string with an integer intensity over a start-to-end span.
 */
package com.torveria.duapp.stream.model

data class Filter(
    var config: String,
    var startTime: Int,
    var endTime: Int,
    var intensity: Int
)
