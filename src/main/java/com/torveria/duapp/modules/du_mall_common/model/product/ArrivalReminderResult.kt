/*
 * Arrival-reminder data for a product; every field has a default, with the flags false and
 * favoriteId 0.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

public data class ArrivalReminderResult(
    val title: String? = null,
    val text: String? = null,
    val noticeFlag: Boolean = false,
    val collectFlag: Boolean = false,
    val favoriteId: Long = 0
)
