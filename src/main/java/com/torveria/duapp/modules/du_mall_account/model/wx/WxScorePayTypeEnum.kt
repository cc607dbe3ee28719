/*
 * Lists two pay methods, each pairing a type code string with a label looked up from string
 * resources.
 */
package com.torveria.duapp.modules.du_mall_account.model.wx

import com.torveria.duapp.modules.du_mall_account.R
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes

/**
 * The type string of each constant matches the constant's own name.
 */
enum class WxScorePayTypeEnum(val type: String, desc: String) {
    WECHAT("WECHAT", getStringRes(R.string.pay_method_wx)),
    INSTALLMENT("INSTALLMENT", getStringRes(R.string.pay_method_wx_installment))
}
