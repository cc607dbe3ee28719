/*
 * Lists authentication states with their wire strings; every desc is empty.
 */
package com.torveria.duapp.modules.financialstagesdk.model

enum class AuthStatusEnum(
    val status: String,
    val desc: String
) {
    INIT("INIT", ""),
    WAIT_PROCESS("WAIT_PROCESS", ""),
    PROCESS("PROCESS", ""),
    SUCCESS("SUCCESS", ""),
    FAIL("FAIL", ""),
    /**
     * Wire value UNOPEN differs from the name NOT_OPEN.
     */
    NOT_OPEN("UNOPEN", ""),
    OVERDUE_BILL("OVERDUE_BILL", ""),
    REPAYING_BILL("REPAYING_BILL", "")
}
