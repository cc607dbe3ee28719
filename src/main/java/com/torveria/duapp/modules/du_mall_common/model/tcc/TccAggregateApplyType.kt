package com.torveria.duapp.modules.du_mall_common.model.tcc

/**
 * Kinds of aggregate collection account that a seller applies for. applyType is the value sent to
 * and read from the server; the numbers follow the order of ApplyTypeDispatcher's cases 1 to 7.
 */
enum class TccAggregateApplyType(val applyType: String) {
    WECHAT("1"),
    ALIPAY("2"),
    WECHAT_ALIPAY("3"),
    JZB("4"),
    JZB_WECHAT("5"),
    JZB_ALIPAY("6"),
    JZB_WECHAT_ALIPAY("7")
}
