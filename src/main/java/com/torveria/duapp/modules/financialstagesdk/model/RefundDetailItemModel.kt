/*
 * Bundles an Int type tag with an optional RefundDetailInfo and an optional RefundDetail.
 */
package com.torveria.duapp.modules.financialstagesdk.model

class RefundDetailItemModel(
    val type: Int,
    val topData: RefundDetailInfo? = null,
    val refundDetail: RefundDetail? = null
)
