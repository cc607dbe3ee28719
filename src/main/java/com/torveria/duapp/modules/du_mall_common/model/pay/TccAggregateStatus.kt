/*
 * Three review states, each pairing a status string with display text.
 */
package com.torveria.duapp.modules.du_mall_common.model.pay

/**
 * @Description 其他账号tcc实名审核枚举类
 */
enum class TccAggregateStatus(val status: String, val desc: String) {
    SUCCESS("SUCCESS", "审核成功"),
    PROCESS("PROCESS", "账号审核中"),
    FAIL("FAIL", "审核失败")
}
