/*
 * Holds the user certification entry's title, link and icon, all nullable and null by default.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.model

data class WalletAssetUserCertifyData(
    val mainTitle: String? = null,  // 主标题
    val jumpUrl: String? = null,    // 跳转链接
    val icon: String? = null,   // icon
)
