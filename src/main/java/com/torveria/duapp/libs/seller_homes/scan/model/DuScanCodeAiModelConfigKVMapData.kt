/*
 * Parcelable holder linking a model output index to a business index with a float threshold; every
 * field defaults to zero.
 */
package com.torveria.duapp.libs.seller_homes.scan.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DuScanCodeAiModelConfigKVMapData(
    /**
     * 模型原始结果索引
     */
    val modelKey: Int = 0,
    /**
     * 业务侧结果索引
     */
    val bizKey: Int = 0,
    /**
     * 启用识别结果阈值
     */
    val validThreshold: Float = 0f,
) : Parcelable
