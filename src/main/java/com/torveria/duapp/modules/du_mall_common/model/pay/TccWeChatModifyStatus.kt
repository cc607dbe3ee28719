/*
 * Three verification states, each pairing a status string with a description.
 */
package com.torveria.duapp.modules.du_mall_common.model.pay

/**
 *
 * @ClassName TccWeChatModifyStatus
 *
 */
enum class TccWeChatModifyStatus(val status: String, val desc: String) {
    VERIFYING("VERIFYING", "验证中"),
    VERIFY_SUCCESS("VERIFY_SUCCESS", "验证成功"),
    VERIFY_FAIL("VERIFY_FAIL", "验证失败");
}
