/*
 * Tag text tied to an spuId, skuId and leaseDay count.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

/**
 * Not Parcelable, unlike the other lease models here.
 */
data class BuyLeaseTagInfoModel(
    val text: String? = null,
    val spuId: Long = 0,
    val skuId: Long = 0,
    val leaseDay: Int = 0
)
