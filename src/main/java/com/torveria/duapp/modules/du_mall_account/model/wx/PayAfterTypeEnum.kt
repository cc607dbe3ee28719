/*
 * Pairs each pay-after option with the type string that tabType values are compared against.
 */
package com.torveria.duapp.modules.du_mall_account.model.wx

import com.torveria.duapp.modules.du_mall_common.extension.getStringRes

enum class PayAfterTypeEnum(val type: String, desc: String) {
    WX_PAY("wechat", getStringRes(2131755814)) ,
    ALI_PAY("alipay", getStringRes(2131755783));
}
