/*
 * Holds an exception's type code and message, both nullable, as plain data.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.model

data class ExceptionDTO(
    /**
     * 异常类型
     */
    val code: Long?,
    /**
     * 异常说明
     */
    val message: String?
) {
    companion object
}
