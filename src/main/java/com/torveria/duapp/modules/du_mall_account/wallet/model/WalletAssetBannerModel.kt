package com.torveria.duapp.modules.du_mall_account.wallet.model

/**
 *@Description 资产banner区域的展示内容
 */
data class WalletAssetBannerModel(
    val financeInfo: String?=null,
    val operationId:String?=null,
    val operationSpmObject: Map<String, Any>? =null,
    val operationInfo:WalletPromotionBannerOperationInfo?=null

)
