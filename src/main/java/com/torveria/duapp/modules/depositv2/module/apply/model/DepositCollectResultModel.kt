/*
 * Reports whether one spu was collected, with not collected as the default.
 */
package com.torveria.duapp.modules.depositv2.module.apply.model

data class DepositCollectResultModel(
    val spuId: Long? = null,
    val collectResult: Boolean = false
)
