/*
 * Places an audio path over a start-to-end span, with volume defaulting to 100.
 */
package com.torveria.duapp.stream.model

data class Music(
    var path: String,
    var startTime: Int,
    var endTime: Int,
    var volume: Int = 100
)
