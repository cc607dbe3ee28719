/*
 * Carries search thresholds, request step size and supported source types as immutable values.
 */
package com.torveria.duapp.modules.du_mall_address.model

data class SearchConfig(
    val minLength: Int, // 触发搜索词条的最小长度
    val stepLength: Int, // 请求接口的步长
    val maxCount: Int, // 接口可展示的最大检索条数
    val source: List<Int> // 支持的检索类型
)
