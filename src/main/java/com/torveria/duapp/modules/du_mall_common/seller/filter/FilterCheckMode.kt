/*
 * Decides whether a filter tap selects one item or toggles several.
 */
package com.torveria.duapp.modules.du_mall_common.seller.filter

/**
 * 筛选项选择模式：单选或多选。
 */
enum class FilterCheckMode {
    CHECK_MODE_SINGLE,
    CHECK_MODE_MULTI
}
