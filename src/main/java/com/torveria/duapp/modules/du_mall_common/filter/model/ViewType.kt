/*
 * Maps each template type code to the grid spans its item occupies.
 */
package com.torveria.duapp.modules.du_mall_common.filter.model

/**
 * @Description 模版类型
 * @param span 占用span的个数
 */
enum class ViewType(val type: Int, val span: Int, val desc: String) {
    TYPE_NORMAL(0, 1, "正常模版"),
    TYPE_PRICE(1, 1, "价格显示模版"),
    /**
     * Both input templates take three spans; every other template takes one.
     */
    TYPE_PRICE_INPUT(2, 3, "输入价格模版"),
    TYPE_SPECIAL(3, 1, "大促筛选模版"),
    TYPE_RANGE_INPUT(4, 3, "区间输入模板")
}
