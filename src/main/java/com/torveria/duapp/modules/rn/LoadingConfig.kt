package com.torveria.duapp.modules.rn

/**
 * Every field has a default, so LoadingConfig() means loading on, style 0, timeout 10000L and no
 * listed snapshot ids.
 */
data class LoadingConfig @JvmOverloads constructor(
    /**
     * 是否开启 Loading 功能
     */
    val enableLoading: Boolean = true,
    /**
     * Loading 样式
     */
    val loadingStyle: Int = 0,
    /**
     * 快照 配置
     */
    val snapShotConfig: TimeoutConfig = TimeoutConfig(),
    /**
     * Loading 超时时间
     */
    val timeoutDuration: Long = 10000L,
    /**
     * 默认启用快照的miniId列表
     */
    val defaultSnapShotMiniIds: List<String>? = null,
)
