package com.torveria.duapp.common.utils

import androidx.annotation.Keep

/**
 * 配置项
 */
@Keep
data class SystemSnapshotConfig(
    /**
     * 开关
     */
    val configSwitch: Boolean,

    /**
     * 系统方法截图超时时间
     */
    val memoryCacheTimeout: Long,

    /**
     * 系统方法截图类型
     */
    val memoryCaptureType: Int,

    /**
     * 缓存空间截图超时时间
     */
    val spaceCacheTimeout: Long
)
