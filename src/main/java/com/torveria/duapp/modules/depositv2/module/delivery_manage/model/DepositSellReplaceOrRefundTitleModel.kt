/*
 * Pairs a title with a count; the defaults of null and zero allow construction with no arguments.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.model

data class DepositSellReplaceOrRefundTitleModel(
    val title: String? = null,
    val count: Int = 0,
)
