package com.torveria.duapp.libs.common_search.model

/** One slot of BrandExhibitionOneProductThreeSlotInfo: columnType 0 text, 2 video, else live. */
data class BrandExhibitionOneProductThreeSlotItem(
    val imgUrl: String? = null,
    val title: String? = null,
    val jumpUrl: String? = null,
    val columnType: Int? = null,
)
