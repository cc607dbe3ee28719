package com.torveria.duapp.modules.rn.widgets

/**
 * 加载状态
 */
enum class MiniLoadState {
    /**
     * 加载成功,关闭加载页
     */
    SUCCESS,
    /**
     * 加载中，显示加载页
     */
    LOADING,
    /**
     * 加载失败
     */
    FAIL
}
