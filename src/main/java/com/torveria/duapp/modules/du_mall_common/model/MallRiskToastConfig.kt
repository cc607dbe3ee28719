/*
 * Pairs a default risk-control message with a nullable list of whitelisted messages.
 */
package com.torveria.duapp.modules.du_mall_common.model

import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes

/**
 * 风控包装
 */
data class MallRiskToastConfig(
    val defaultMsg: String?,
    val whiteListMsg: List<String>?
) {
    companion object{
        /**
         * Built once, using the localized default string and an empty whitelist.
         */
        val DEFAULT = MallRiskToastConfig(getStringRes(R.string.du_mall_common_risk_default_msg), listOf())
    }
}
