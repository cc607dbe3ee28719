package com.torveria.duapp.modules.du_mall_account.model

/**
 * @Description 微信提现账号信息
 */
data class MaWeChatSecondaryAccount(var bankInfo:MaBankInfoModel? = null)
