package com.torveria.duapp.modules.pay.model

import com.torveria.duapp.modules.du_mall_common.model.pay.AgreementModel

/**
 * 绑卡--校验银行卡信息
 * @param agreementDesc 协议描述文案
 * @param agreementList 协议链接list
 * @param agreementButtonContent 协议按钮文案
 */
data class QueryBankCardInfoModel(
    val cardHolderName: String? = null,
    val cardType: Int? = 1,
    val cardNo: String? = null, //卡号
    val phoneNo: String? = null,//银行预留手机号
    val certType: Int? = 0, //证件类型
    val certNo: String? = null, //证件号码
    val bankName: String? = null,//银行名称
    val agreementDesc: String? = null,
    val agreementList: List<AgreementModel>? = null,
    val agreementButtonContent: String? = null
)
