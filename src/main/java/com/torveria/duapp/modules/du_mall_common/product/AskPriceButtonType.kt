/*
 * Enum of ask-price button states, each carrying its display text in desc.
 */
package com.torveria.duapp.modules.du_mall_common.product

/**
 * <p>求购按钮类型</p>
 */
enum class AskPriceButtonType(val desc: String) {
    TYPE_ASK("立即求购"), TYPE_NO_PRICE("暂时缺货"), TYPE_NO_ASK("自定义求购按钮")
}
