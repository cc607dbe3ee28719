/*
 * Lists result actions, each pairing a string key with a human-readable description.
 */
package com.torveria.duapp.modules.financialstagesdk.eventbus

enum class ApplyAndBindResultAction(val action: String, val desc: String) {
    ACTION_TOKEN_PAY("action_token_pay", "绑卡并支付"),
    ACTION_NORMAL_PAY("action_normal_pay", "正常支付"),
    ACTION_REFRESH("action_refresh", "刷新页面"),
}
