/*
 * Holds identity-card OCR data: both image URLs and storage keys, recognised name, number and
 * validity dates.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import com.torveria.duapp.libs.du_finance_widgets.model.LooperTextItemModel

/**
 * It is not Parcelable, unlike its neighbours, and every field defaults to null.
 */
data class OcrInfoModel(
    val ocrFrontUrl:String? = null,
    val ocrBackUrl:String? = null,
    val ocrFrontOssKey:String? = null,
    val ocrBackOssKey:String? = null,
    val name:String? = null,
    val certNo:String? = null,
    val startDate:String? = null,
    val endDate:String? = null,
    val ocrId:String? = null,
    val productName:String? = null,
    val marketItems:List<LooperTextItemModel>? = null,
    val idCardUploadTip:String? = null
)
