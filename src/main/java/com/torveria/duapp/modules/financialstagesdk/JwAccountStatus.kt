/*
 * Credit-grant account states. Each status string equals its constant name except NOT_OPEN, whose
 * value is "UNOPEN".
 */
package com.torveria.duapp.modules.financialstagesdk

enum class JwAccountStatus(val status: String, val desc: String) {
    NOT_OPEN("UNOPEN", "未开通"),
    INIT("INIT","初始化"),
    SUBMIT("SUBMIT", "授信提交"),
    PROCESS("PROCESS", "授信中"),
    WAIT_SUPPLEMENT_INFO("WAIT_SUPPLEMENT_INFO", "等待补充信息"),
    SUCCESS("SUCCESS", "授信成功"),
    FAIL("FAIL", "授信失败"),
    CANCEL("CANCEL", "注销"),
}
