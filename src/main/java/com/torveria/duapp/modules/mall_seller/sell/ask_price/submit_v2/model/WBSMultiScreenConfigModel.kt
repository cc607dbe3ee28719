/*
 * Holds an enable switch, nullable and defaulting to true, plus an optional black list of strings.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

data class WBSMultiScreenConfigModel(
    val isEnable: Boolean? = true, // 开关， true：开启，false：关闭
    val blackListByModel: List<String>? = null
) {
    companion object {
        val DEFAULT_CONFIG = WBSMultiScreenConfigModel(isEnable = true)
    }
}
