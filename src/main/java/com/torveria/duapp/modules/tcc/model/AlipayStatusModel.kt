/*
 * Carries the server's view of a user's Alipay binding: current account, refusal reason, review
 * details, protocol text, logout copy and routes. Every field is mutable and nullable with a null
 * default, except logoutStatus, which defaults to 0.
 */
package com.torveria.duapp.modules.tcc.model

/**
 * As a data class, its equals, hashCode, toString and copy cover every constructor field,
 * including the nested appliedResponse.
 */
data class AlipayStatusModel(
    /**
     * 当前绑定的支付宝账号
     */
    var currentAlipayAccount: String? = null,

    /**
     * 不可修改原因
     */
    var failReason: String? = null,

    /**
     * 未绑定微信，绑定微信描述
     */
    var bindWechatDesc: String? = null,

    /**
     * 审核描述
     */
    var reviewDesc: String? = null,

    /**
     * 支付宝审核对象
     */
    var appliedResponse: AppliedResponse? = null,

    /**
     * 绑定状态
     */
    var status: Int? = null,

    /**
     * 协议链接
     */
    var protocolUrl: String? = null,
    /**
     * 协议文本内容
     */
    var protocolDesc: String? = null,
    /**
     * 是否有注销记录
     */
    var logoutStatus: Int = 0,

    /**
     * 前端显示注销文案
     */
    var logoutCopyDisplay: String? = null,
    /**
     * 绑定支付宝小程序默认商户号
     */
    var subMchId: String? = null,

    /**
     * 审核中踢用户出去提示
     */
    var verifyingPrompt: String? = null,


    /**
     * 去实名认证路由
     */
    var jumpRouter: String? = null,
)
