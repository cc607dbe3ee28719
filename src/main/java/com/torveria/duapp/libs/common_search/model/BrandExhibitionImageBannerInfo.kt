/*
 * Holds one image banner's display data. Every field is nullable and defaults to null.
 */
package com.torveria.duapp.libs.common_search.model

data class BrandExhibitionImageBannerInfo(
    val bgImage: String? = null,
    val bannerImageUrl: String? = null,
    val ratio: Float? = null,
    val routerUrl: String? = null,
)
