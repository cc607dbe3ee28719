/*
 * Audit result with the status code, rejection text and the deposit held as a Long.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.artist.model

data class ArtistApplyStatusModel(
    //审核的描述信息-驳回的原因
    val auditDesc: String?,
    //审核状态
    val auditStatus: Int,
    //保证金
    val deposit: Long
)
