/*
 * Holds status text, a bold flag defaulting to false, and a color.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class RecordStatusInfo(
    val text: String? = null,
    val isBold: Boolean = false,
    val color: String? = null,
)
