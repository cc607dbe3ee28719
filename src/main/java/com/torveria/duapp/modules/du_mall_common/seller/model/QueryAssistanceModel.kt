/*
 * Carries optional guidance for extra photos and material: a size limit, a guidance list, a
 * background, a suggestion, a sample, a title and an sop link.
 */
package com.torveria.duapp.modules.du_mall_common.seller.model

data class QueryAssistanceModel(
    val extraPhotoSizeLimit: Int? = null, // 否 上传附近照片的限制（大小）
    val guidanceList: List<Guidance>? = null, // 否 实物拍照指引
    val extraPhotoBackground: String? = null, // 否 上传附近照片的底图
    val extraSuggestion: String? = null,//添加资料说明
    val extraSampleUrl: String? = null,
    val extraTitle: String? = null,
    val extraSopUrl: String? = null,
)
