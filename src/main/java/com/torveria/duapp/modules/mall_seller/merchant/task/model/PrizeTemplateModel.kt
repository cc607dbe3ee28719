/*
 * Holds one prize template: nullable title and expiry-time texts plus a Long benefit value.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.model

data class PrizeTemplateModel (
    /**
     * 模版文案
     */
    val title: String?,
    val benefit: Long,
    /**
     * 过期时间
     */
    val validateTimeInfo: String?,

    )
