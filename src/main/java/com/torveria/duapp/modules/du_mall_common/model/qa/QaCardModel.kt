/*
 * Maps a card round type to four corner radii.
 */
package com.torveria.duapp.modules.du_mall_common.model.qa

/**
 * TOP fills the first two entries and BOTTOM the last two, so radius 8 on TOP gives [8, 8, 0, 0];
 * any other type gives all zeros.
 */
fun QACardRoundType.toCornerRadii(radius: Float = 0f): FloatArray {
    return when (this) {
        is QACardRoundType.BOTH -> floatArrayOf(radius, radius, radius, radius)
        is QACardRoundType.TOP -> floatArrayOf(radius, radius, 0f, 0f)
        is QACardRoundType.BOTTOM -> floatArrayOf(0f, 0f, radius, radius)
        else -> floatArrayOf(0f, 0f, 0f, 0f)
    }
}
