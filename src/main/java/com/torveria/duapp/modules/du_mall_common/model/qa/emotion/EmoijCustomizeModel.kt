/*
 * Groups hot, regular and series emoji lists with extra info and two numeric fields, each
 * defaulting to null or zero.
 */
package com.torveria.duapp.modules.du_mall_common.model.qa.emotion

data class EmoijCustomizeModel(
    var hotList: List<EmojiCustomizeItemModel>? = null,
    var list: ArrayList<EmojiCustomizeItemModel>? = null,
    var seriesList: ArrayList<EmojiSeriesItemModel>? = null,
    val lzInfo: EmojiLzInfoModel? = null,
    val hotNewestTime: Long = 0,
    val requestId: Long = 0
)
