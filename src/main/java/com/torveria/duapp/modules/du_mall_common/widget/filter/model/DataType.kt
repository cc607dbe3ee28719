package com.torveria.duapp.modules.du_mall_common.widget.filter.model

/**
 * Option template kind, plain choice or price input, with numeric code.
 */
enum class DataType(val type: Int, val desc: String) {
    TYPE_NORMAL(0, "正常模版"),

    TYPE_PRICE(1, "输入价格模版"),
}
