package com.torveria.model;

import java.io.Serializable;

public enum SuccessFloorPage implements Serializable {
    /**
     * Serialized by constant name, so renaming a constant breaks serialized values while
     * reordering does not.
     */
    Pay,           // 支付
    BindPhone,              //绑定手机号
    RealNameCertification, // 实名认证
    MerchantCertification, // 商家认证
    MerchantRecharge, //商家充值
    MerchantOpenRecharge, //商家开通充值
    CashExtract,          //提现
    CashExtractBankCard,  //提现-银行卡
    CashExtractJZB,       //提现-JZB
    CashExtractApplying,  //提现申请中
    CashExtractWechat     //提现微信
}
