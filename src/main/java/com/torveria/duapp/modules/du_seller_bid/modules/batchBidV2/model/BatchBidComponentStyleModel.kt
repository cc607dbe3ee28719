/*
 * Holds styling values for a component: two booleans marking it as first or last, and four Float
 * corner radii. Each boolean defaults to false and each radius to 0f.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model

data class BatchBidComponentStyleModel(
    val firstComponent: Boolean = false,
    val lastComponent: Boolean = false,
    val topLeftRadius: Float = 0f,
    val topRightRadius: Float = 0f,
    val bottomLeftRadius: Float = 0f,
    val bottomRightRadius: Float = 0f,
)
