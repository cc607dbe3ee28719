/*
 * Carries whether the express info check passed, plus optional prompt details.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.model

data class ExpressCheckResultModel(
    /** 是否通过快递信息校验  **/
    val result: Boolean,

    /** 快递信息校验提示语信息 **/
    val toastInfo: ExpressToastInfo? = null
)
