/*
 * Plain, non-Parcelable search history guidance settings: limits default to zero, switches default
 * on, and the recent storage count stays a nullable string.
 */
package com.torveria.duapp.modules.du_mall_common.model

data class SearchGuideInfo(
    /**
     * 引导history时间限制
     */
    val limitGap: Long = 0,
    /**
     * 引导history次数限制
     */
    val limitMaxCount: Int = 0,
    /**
     * 是否引导history开关
     */
    val guideSwitch: Boolean = true,
    /**
     * 启动app是否显示历史的开关
     */
    val launchHistory: Boolean = true,
    /**
     * 拍图搜索是否显示历史的开关
     */
    val searchPhotoHistory: Boolean = true,
    /**
     * 缓存最近条数
     */
    val recentStorageCount: String? = null,
)
