/*
 * Kinds of filter change that a filter-change callback can report.
 */
package com.torveria.duapp.modules.du_mall_common.filter.model

/**
 * @Description
 *
 * 筛选变化时回调的分类
 */
enum class FilterEventSource {
    GOV_SUBSIDY,
    FEEDS,
    BOUTIQUE_RESET_NOT_NET, // 精选频道重置(不走网络)
}
