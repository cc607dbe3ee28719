/*
 * Holds a brand exhibition's display data: a background image, optional banner, topic and slot
 * sections, and advertisements kept as raw JSON per key.
 */
package com.torveria.duapp.libs.common_search.model

import com.google.gson.JsonElement

/**
 * Every field has a default value, so this can be built with none or only some of its sections
 * set.
 */
data class BrandExhibitionInfo(
    val bgImage: String? = null, //背景图
    val bannerInfo: BrandExhibitionBannerInfo? = null,
    val topicInfo: BrandExhibitionTopicInfo? = null,//话题数据
    val adInfo: Map<String,JsonElement> = mutableMapOf(), //各类型广告数据对象
    val imageBannerInfo: BrandExhibitionImageBannerInfo? = null,
    val multiColBannerModuleResult: DuCommonSearchAllDirectAreaModel? = null,
    val oneProductThreeSlotInfo: BrandExhibitionOneProductThreeSlotInfo? = null,
)
