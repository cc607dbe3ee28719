/*
 * Holds a masked mobile number, null by default.
 */
package com.torveria.duapp.modules.du_mall_account.model.wx

data class WxScorePayTypeSettingSmsSendModel(
    val maskMobile: String? = null
) {
    /**
     * Gives the same text the data class would generate for its single field.
     */
    override fun toString(): String {
        return "WxScorePayTypeSettingSmsSendModel(maskMobile=$maskMobile)"
    }
}
