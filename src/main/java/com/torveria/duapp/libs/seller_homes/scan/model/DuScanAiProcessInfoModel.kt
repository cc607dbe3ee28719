package com.torveria.duapp.libs.seller_homes.scan.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @param aiModelName ai模型名称
 * @param aiModelId ai模型id
 * @param content 输出结果
 * @param scanScene 扫描场景
 * @param aiConfigVersion ai配置版本
 * @param cost 耗时
 * @param isAiMatchOpen 是否开启ai匹配，true：开启
 * @param isCertMatchedByAiModel 是否换用ai模型做证书匹配
 * @param isCertificationMatchedByApi 证书是否由接口匹配
 * @param workMode 工作模式
 * @param aiModelType AI模型类型
 */
@Parcelize
data class DuScanAiProcessInfoModel(
    val aiModelName: String? = null,
    val aiModelId: String? = null,
    val content: String? = null,
    val scanScene: Int = 0,
    val aiConfigVersion: String? = null,
    val cost: Long = 0,
    val isAiMatchOpen: Boolean = false,
    val isCertMatchedByAiModel: Boolean = false,
    val isCertificationMatchedByApi: Boolean = false,
    val workMode: Int = 0,
    val aiModelType: Int = 0,
) : Parcelable
