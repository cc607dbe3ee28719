/*
 * Reads banner settings from an untyped property map, falling back to a fixed default when a key
 * is missing or holds the wrong type. Plain fields are fixed at construction. The vertical flag,
 * the millisecond interval, the direction and the indicator gravity are worked out again on each
 * access.
 */
package com.torveria.duapp.modules.du_yogalayout_common.model

data class BannerViewConfig(val properties: Map<String, Any>) {
    // 基础配置
    val scrollEnabled: Boolean = properties["scrollEnabled"] as? Boolean ?: true
    /**
     * Taken as seconds and kept as a Number, so a fractional value such as 1.5 survives until it
     * is converted to milliseconds.
     */
    val scrollInterval: Number = properties["scrollInterval"] as? Number ?: 2
    val isAutoLoop: Boolean = properties["isAutoLoop"] as? Boolean ?: true
    
    // 指示器配置
    val indicatorMarginLeft: Number = properties["indicatorMarginLeft"] as? Number ?: 0
    val indicatorMarginTop: Number = properties["indicatorMarginTop"] as? Number ?: 0
    val indicatorMarginRight: Number = properties["indicatorMarginRight"] as? Number ?: 0
    val indicatorMarginBottom: Number = properties["indicatorMarginBottom"] as? Number ?: 0
    val indicatorNormalWidth: Number = properties["indicatorNormalWidth"] as? Number ?: 4
    val indicatorSelectedWidth: Number = properties["indicatorSelectedWidth"] as? Number ?: 4
    val indicatorSpace: Number = properties["indicatorSpace"] as? Number ?: 6
    val indicatorNormalColor: String = properties["indicatorNormalColor"] as? String ?: "#E5E5E5"
    val indicatorSelectedColor: String = properties["indicatorSelectedColor"] as? String ?: "#AAAABB"
    val bannerRadius: Number = properties["bannerRadius"] as? Number ?: 0
    val showIndicator: Boolean = properties["showIndicator"] as? Boolean ?: false
    
    // 计算属性
    val isVerticalBanner: Boolean get() = scrollDirection() == 1
    /**
     * Truncates toward zero: 2.5 gives 2500, and the default 2 gives 2000.
     */
    val scrollIntervalMillisecond: Int get() = (scrollInterval.toFloat() * 1000).toInt()
    
    // 滚动方向
    fun scrollDirection(): Int =
        when (properties["scrollDirection"] as? String) {
            "vertical" -> 1
            else -> 0
        }
    
    // 比例
    val ratio: String = properties["ratio"] as? String ?: ""
    
    // 指示器对齐方式
    fun indicatorGravity(): Int =
        when (properties["indicatorGravity"] as? String) {
            "left" -> 0
            "right" -> 2
            else -> 1
        }
}
