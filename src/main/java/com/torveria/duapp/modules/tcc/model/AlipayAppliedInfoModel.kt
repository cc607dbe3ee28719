package com.torveria.duapp.modules.tcc.model

/**
 * @Description 审核信息
 */
data class AlipayAppliedInfoModel(
    /**
     * 支付宝账号
     */
    var alipayAccount: String? = null,
    /**
     * 证件正面
     */
    var idCardPositive: String? = null,
    /**
     * 证件反面
     */
    var idCardObverse: String? = null,

    /**
     * 证件正面的key
     */
    var idCardPositiveKey: String? = null,
    /**
     * 证件反面的key
     */
    var idCardObverseKey: String? = null,

    /**
     * 协议链接
     */
    var protocolUrl: String? = null,

    /**
     * 协议描述
     */
    var protocolDesc: String? = null,


    /**
     * 真实姓名
     */
    var realName: String? = null,
    /**
     * 是否二次修改
     */
    var secondModify: Boolean? = null,

)
