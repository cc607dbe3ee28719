package com.torveria.duapp.modules.du_mall_common.filter.model

// 类型: 0: 默认样式 1: 左侧小图片样式 2: 左侧大图片样式 3: 上文本下副标题 4: 纯图样式 5: 左侧大图+上下标题
enum class FilterStyleType(val type: Int) {
    /**
     * Each type value is explicit, so reordering the constants never changes it. Currently ordinal
     * equals type.
     */
    DEFAULT(0),                     // 默认样式
    LEFT_SMALL_IMAGE(1),            // 左侧小图片样式
    LEFT_LARGE_IMAGE(2),            // 左侧大图片样式
    TOP_BOTTOM_TEXT(3),             // 上文本下副标题
    PURE_IMAGE(4),                  // 纯图样式
    LEFT_LARGE_IMAGE_TOP_BOTTOM_TEXT(5) // 左侧大图+上下标题
}
