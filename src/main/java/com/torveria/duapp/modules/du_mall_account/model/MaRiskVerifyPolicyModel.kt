/*
 * Describes a verification policy: scene type, candidate methods, account tier and token.
 */
package com.torveria.duapp.modules.du_mall_account.model

class MaRiskVerifyPolicyModel {
    //验证策略类型 3：支付宝，4：微信，5：平台子账户 6：平台方子账户
    var sceneType: String? = null
        /**
         * The scene codes are numeric but stored as a String, so comparisons use values such as
         * "3".
         */
        private set
    //实验策略信息列表
    var verificationMethod: List<MaVerPolicyModel>? = null
        private set
    //0：黄金账户（快速提现通道），1：普通账户（常规提现渠道）
    var verifyStatus: Int? = null
        private set
    //验证成功的token
    var verifyToken: String? = null
        private set
}
