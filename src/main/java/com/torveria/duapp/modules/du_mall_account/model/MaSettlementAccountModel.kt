/*
 * Groups the optional WeChat, Alipay and fund custody secondary accounts with a withdrawal flag.
 */
package com.torveria.duapp.modules.du_mall_account.model

/**
 * Every field has a default, so an absent account stays null and dstlFlag is false unless given.
 */
data class MaSettlementAccountModel(
    /**
     * 微信二级账户
     */
    val weChatSecondaryAccount: MaWeChatSecondaryAccount? = null,

    /**
     *支付宝二级账户
     */
    val aliPaySecondaryAccount: MaAliPaySecondaryAccount? = null,

    /**
     * 资金保管子账户
     */
    val jzbSecondaryAccount:MaJZBSecondaryAccount? = null,

    /**
     * 是否提现到资金保管账户，（0、1）
     * 1:开启
     */
    val dstlFlag : Boolean = false
)
