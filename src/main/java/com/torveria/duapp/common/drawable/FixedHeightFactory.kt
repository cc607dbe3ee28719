package com.torveria.duapp.common.drawable

/**
 * Scale specs of square images drawn at a fixed height (dp): the mark keeps the same size in dp.
 */
object FixedHeightFactory {
    @JvmStatic
    fun create(heightDp: Float): ScaleSpec {
        val fraction = (24f / heightDp).coerceAtMost(1f)
        return ScaleSpec(1f, 1f, fraction, fraction)
    }
}
