package com.torveria.duapp.modules.du_mall_account.model

/**
 * 资金保管账户
 */
data class MaJZBSecondaryAccount(
    /**
     * 平台子账户账户信息
     */
    val merchant: JZBAccountInfoModel?= null,

    /**
     * 平台方子账户账户信息
     */
    val platform: JZBAccountInfoModel?= null
)
