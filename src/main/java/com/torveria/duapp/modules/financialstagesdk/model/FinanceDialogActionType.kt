/*
 * Lists dialog actions, each pairing a type string with a description, from page jumps and reloads
 * to API calls.
 */
package com.torveria.duapp.modules.financialstagesdk.model

enum class FinanceDialogActionType(val type: String, val desc: String) {
    ACTION_JUMP_PAGE("JUMP_PAGE", "点击并跳转链接"),
    ACTION_RELOAD("RELOAD", "关闭弹窗并刷新"),
    ACTION_CLOSE("CLOSE", "关闭弹窗"),
    ACTION_JUMP_ALIPAY_SIGN_CLOSE("JUMP_ALIPAY_SIGN", "跳转支付宝签约并关闭浮层"),
    ACTION_CLICK_REQUEST("CLICK_REQUEST", "调用Api")
}
