/*
 * Styled text piece with optional color and link; bold defaults false.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class FloorItem(
    val text: String? = null,
    val isBold: Boolean = false,
    val color: String? = null,
    val url: String? = null,
)
