/*
 * Carries a result text and a notice flag that defaults to false.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

data class CancelArrivalReminderResult(
    val text: String? = null,
    val noticeFlag:Boolean = false
)
