/*
 * Mutable sticker placement: type, position, image, width, rotation and a startTime–endTime
 * window.
 */
package com.torveria.duapp.modules.du_mall_common.model

data class Sticker(
        var type: String,
        var x: Float,
        var y: Float,
        var image: String,
        var width: Float,
        var rotate: Int,
        var startTime: Int,
        var endTime: Int
)
