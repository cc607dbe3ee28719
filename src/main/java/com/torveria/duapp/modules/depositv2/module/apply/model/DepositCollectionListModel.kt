/*
 * Carries one page of spu items with its page size and number.
 */
package com.torveria.duapp.modules.depositv2.module.apply.model

data class DepositCollectionListModel(
    val pageSize: Int = 0,
    val pageNum: Int = 0,
    val spuList: List<SpuModel>? = null
)
