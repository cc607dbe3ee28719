/*
 * Bundles raw data and model JSON strings, a module data map, type id and request id, all
 * nullable.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.model

data class WalletHawkCommonModule(
    // 数据
    val dataJson: String? = null,

    val modelJson: String? = null,

    // hawk容器
    val moduleDataMap: WalletModuleDataMap? = null,

    val typeId: String? = null,

    // 请求id
    val requestId: String? = null,
)
