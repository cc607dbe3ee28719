package com.torveria.duapp.modules.du_mall_common.transfer_buy.model

/**
 * 转购流程
 */
data class TransferStepModel(
    val stepInfo: List<GiftTransferProcessModel> = emptyList(),
    val routerUrl: String?= null,
    val icon: TransferStepIconModel? = null,
)
