/*
 * Maps each expense kind to an integer type code.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

enum class ExpenseType(val type: Int) {
    TYPE_TECHNOLOGY(1) //技术服务费
}
