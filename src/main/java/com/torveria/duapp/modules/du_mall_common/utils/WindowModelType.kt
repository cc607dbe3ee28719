package com.torveria.duapp.modules.du_mall_common.utils

/**
 * 界面类型：小屏或大屏
 */
enum class WindowModelType {
    //小屏
    SMALL,

    //大屏模式
    LARGE
}
