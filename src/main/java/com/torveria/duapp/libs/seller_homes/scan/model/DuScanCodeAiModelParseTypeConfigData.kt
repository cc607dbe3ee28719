package com.torveria.duapp.libs.seller_homes.scan.model

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/**
 * 数据类：扫码 AI 模型解析类型配置
 * 用于存储扫码 AI 模型解析类型配置的数据结构
 *
 * @property groupCount 分组数量
 * @property scoreIndex 分数索引
 * @property classIdIndex 类别 ID 索引
 */
@Parcelize
data class DuScanCodeAiModelParseTypeConfigData(
    /**
     * 分组数量
     * 默认值为 0
     */
    val groupCount: Int = 0,

    /**
     * 分数索引
     * 默认值为 0
     */
    val scoreIndex: Int = 0,

    /**
     * 类别 ID 索引
     * 默认值为 0
     */
    val classIdIndex: Int = 0
) : Parcelable
