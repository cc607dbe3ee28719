package com.torveria.duapp.modules.financialstagesdk.model

/**
 * One banner card: its image, the router url a click opens, and the width/height ratio that sizes
 * the banner.
 */
data class BannerModel(
    val imageUrl: String? = null,
    val routerUrl: String? = null,
    val aspectRatio: Float? = null
)
