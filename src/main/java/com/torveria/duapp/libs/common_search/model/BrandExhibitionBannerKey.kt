/*
 * A value key whose equality and hash come from spuId and activityCode, with nulls included.
 */
package com.torveria.duapp.libs.common_search.model

data class BrandExhibitionBannerKey(
    val spuId: Long?,
    val activityCode: String?,
)
