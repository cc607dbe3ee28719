package com.torveria.duapp.libs.seller_homes.scan.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DuScanCodeAiModelConfigData(
    /**
     * 模型ID
     */
    val modelId: String? = null,
    /**
     * 模型名称
     */
    val modelName: String? = null,
    /**
     * 模型输入配置
     */
    val modelInputConfig: DuScanCodeAiModelInputConfigData? = null,
    /**
     * 模型版本
     */
    val version: String? = null,
    /**
     * 识别结果处理类型
     */
    val modelOutputParseType: Int,
    /**
     * 模型输入 tensor 名称
     */
    val inputTensorName: ArrayList<String>? = null,
    /**
     * 模型输出 tensor 名称
     */
    val outputTensorName: ArrayList<String>? = null,
    /**
     * model 识别结果 key 与业务 key 映射关系
     */
    val kvMap: ArrayList<DuScanCodeAiModelConfigKVMapData>? = null,
    /**
     * 不同模型处理类型定制化配置
     */
    val parseConfig: DuScanCodeAiModelParseTypeConfigData? = null,
    /**
     * 悬浮窗配置
     */
    val popupWindowConfig: DuScanCodeAiModelPopupWindowConfigData? = null,
) : Parcelable
