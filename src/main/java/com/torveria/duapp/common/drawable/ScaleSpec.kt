package com.torveria.duapp.common.drawable

/**
 * How a placeholder or error mark sits in its image: the image's width:height ratio, and the
 * mark's width and height as fractions of the image width.
 */
data class ScaleSpec(
    val widthRatio: Float,
    val heightRatio: Float,
    val markWidthFraction: Float,
    val markHeightFraction: Float,
)
