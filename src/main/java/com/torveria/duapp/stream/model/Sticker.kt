/*
 * Describes one placed sticker: its image, position, width, scale, rotation and start-to-end span.
 */
package com.torveria.duapp.stream.model

data class Sticker(
    var type: String,
    var x: Float,
    var y: Float,
    var image: String,
    var width: Float,
    var scale: Float,
    var rotate: Int,
    var startTime: Int,
    var endTime: Int
)
