package com.torveria.duapp.modules.du_mall_account.wallet.model

/**
 * 金融产品引导模块的运营信息
 *
 * @see WalletOperationInfo
 */
data class WalletFinanceProductGuideOperationInfo(
    val mBCardTag: String? = null,
    val mBCardText: String? = null,
)
