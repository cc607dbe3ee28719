/*
 * Maps seller deposit account tiers to their string account type keys.
 */
package com.torveria.duapp.modules.du_mall_common.constant

/**
 * 卖家保证金储值类型
 */
enum class SellerRechargeAccountType(val value: String) {
    VIP("ENTER_DEPOSIT_ACCOUNT"), //VIP保证金
    S_VIP("SVIP_DEPOSIT_ACCOUNT"),//SVIP保证金
}
