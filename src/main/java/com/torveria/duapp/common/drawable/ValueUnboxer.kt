package com.torveria.duapp.common.drawable

/**
 * Unboxes numbers handed over as Object.
 */
object ValueUnboxer {
    @JvmStatic
    fun intValue(value: Any?): Int = (value as? Number)?.toInt() ?: 0
}
