/*
 * Holds one wallet asset entry's texts, link, red-dot flag and code; isMerchant and position are
 * set later and left out of equals and hashCode.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.model

data class WalletAssetSubData(
    val mainTitle: String? = null,  // 主标题
    val subTitle: String? = null,   // 副标题
    val jumpUrl: String? = null,    // 跳转链接
    val redDot: Boolean? = false,   // 是否展示红点
    val code: String? = null,        // 资产类型
    val assertIncreaseTime: String? = null, // 新增时间
) {

    var isMerchant: Boolean = false

    // 打点字段
    var position: Int = 0

    /**
     * Recomputed on each read: "1" when isMerchant is true, otherwise "0".
     */
    val trackPageVersion: String
        get() {
            return if (isMerchant) {
                "1"
            } else {
                "0"
            }
        }


}
