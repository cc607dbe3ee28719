/*
 * Describes one display position by integer type, name, integer show value and image URL.
 */
package com.torveria.duapp.common.utils.screenshot.models

data class PositionInfo(
    val type: Int = 0,
    val name: String? = null,
    val show: Int = 0,
    val imageUrl: String? = null
)
