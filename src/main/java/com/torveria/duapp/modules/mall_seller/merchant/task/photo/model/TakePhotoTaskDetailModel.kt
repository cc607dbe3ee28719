/*
 * Holds task product details, image URL lists, audit status and remark text with its highlight
 * spans.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.photo.model

/**
 * Audit status defaults to -1; only the highlight list can be reassigned.
 */
data class TakePhotoTaskDetailModel(
    val spuTitle:String? = null,
    val articleNumber:String? = null,
    val spuImageUrls:List<String>? = null,
    val auditStatus:Int = -1,
    val remark:String? = null,
    val applyImageUrls:List<String>? = null,
    var remarkHightLightList:List<RemarkHighLightModel>? = null
)
