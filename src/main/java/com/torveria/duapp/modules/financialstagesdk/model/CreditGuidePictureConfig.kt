package com.torveria.duapp.modules.financialstagesdk.model

import listitem.ApplyListItem

/**
 * Credit guide picture of the apply result page: its image and size.
 */
data class CreditGuidePictureConfig(
    val imageUrl: String? = null,
    val width: Int? = null,
    val height: Int? = null
) : ApplyListItem {
    /**
     * Width over height; 0 when either is missing or the height is 0.
     */
    fun aspectRatio(): Float {
        val w = width ?: 0
        val h = height ?: 0
        return if (w <= 0 || h <= 0) 0f else w.toFloat() / h
    }
}
