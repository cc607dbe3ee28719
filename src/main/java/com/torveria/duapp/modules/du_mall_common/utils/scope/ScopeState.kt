/*
 * Quantity states for a bounded selector: normal, at max or min, over the sellable max, below the
 * minimum order, or empty.
 */
package com.torveria.duapp.modules.du_mall_common.utils.scope

enum class ScopeState {
    /**
     * 正常/初始
     */
    NORMAL,

    /**
     * 最大数量
     */
    MAX,

    /**
     * 最小数量
     */
    MIN,

    /**
     * 超出可售最大值
     */
    OVER_MAX,

    /**
     * 不满足最小起订量
     */
    BELOW_MIN,

    /**
     * 空状态
     */
    NULL
}
