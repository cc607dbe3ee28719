/*
 * Pairs integer codes with descriptions for binding and verification states.
 */
package com.torveria.duapp.modules.du_mall_common.model.pay

/**
 *
 * @ClassName TccWeChatStatus
 *
 */
enum class TccWeChatStatus(val type: Int, val desc: String) {
    UNBOUND(0, "未绑定"),
    AUDITING(10, "资料待审核"),
    REJECTED(20, "资料审核未通过"),
    NEED_SIGN(30, "待签约"),
    FINISH(40, "已绑定"),

    //其他是验证过程状态说明
    VERIFYING(100, "系统汇款验证中，商户可发起提现尝试。汇款验证中"),
    VERIFY_SUCCESS(110, "系统成功汇款，该账户可正常发起提现。汇款验证成功"),
    VERIFY_FAIL(120, "系统汇款失败，该账户无法发起提现，请检查修改。账号异常，待更换")
    ;
}
