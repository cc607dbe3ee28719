/*
 * Maps each account opening status code to a Chinese description; compare against accountStatus,
 * since the ordinal carries no meaning.
 */
package com.torveria.duapp.modules.financialstagesdk

enum class AccountStatus(val accountStatus: String, val desc: String) {
    STATUS_INIT("INIT", "授信申请中"),
    STATUS_WAIT_PROCESS("WAIT_PROCESS", "待处理"),
    STATUS_PROCESS("PROCESS", "渠道开通中"),
    STATUS_SUCCESS("SUCCESS", "开通成功"),
    STATUS_FAIL("FAIL", "开通失败"),
    STATUS_CANCELLED("CANCELLED", "注销"),
    STATUS_FROZEN("FROZEN", "冻结"),
    STATUS_UNOPEN("UNOPEN", "未开通"),
}
