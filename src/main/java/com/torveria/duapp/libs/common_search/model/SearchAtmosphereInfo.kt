/*
 * Display settings for a search atmosphere image; every field has a default of null or false, so
 * it can be built with no arguments.
 */
package com.torveria.duapp.libs.common_search.model

data class SearchAtmosphereInfo(
    /**
     * 氛围图Url
     */
    val atmosphereImgUrlV2: String? = null,

    /**
     * 是否靠左
     */
    val leftJustifying: Boolean = false,

    val singleContainsTag: String? = null,

    val isContainsWords: Boolean = false
)
