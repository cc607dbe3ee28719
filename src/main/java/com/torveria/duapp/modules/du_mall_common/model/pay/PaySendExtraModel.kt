/*
 * Holds optional payment extras; isSupportBioPay reads only bioVerifyType.
 */
package com.torveria.duapp.modules.du_mall_common.model.pay

/**
 * @Description : 支付附加字段
 */
data class PaySendExtraModel(val hasRealNameAuth: String? = null, val bioPayGuide: PaySendExtraBioModel? = null,
                             val bioVerifyType: Int? = null) {
    /// 生物支付相关
    fun isSupportBioPay(): Boolean {
        // True only for 1; null or other values give false.
        return bioVerifyType != null && bioVerifyType == 1
    }
}
