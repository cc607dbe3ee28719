package com.torveria.duapp.modules.rn.instance.api

/**
 * Instance 获取场景。
 */
enum class InstanceScene {
    /**
     * 页面打开场景。
     */
    PAGE_OPEN,

    /**
     * 手动重试场景。
     */
    MANUAL_RETRY,
}
