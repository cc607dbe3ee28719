/*
 * Pairs each contract-result status string with a Chinese description. Constant names differ from
 * the strings: STATUS_FAILED holds FAIL.
 */
package com.torveria.duapp.modules.financialstagesdk.model

/**
唯一值： PROCESSING&#x2f;SUCCESS&#x2F;FAIL
 */
enum class QueryContractResultStatus(val status: String,val desc:String) {
    STATUS_PROCESSING (status = "PROCESSING",desc = "处理中"),
    STATUS_SUCCESS (status = "SUCCESS",desc = "成功"),
    STATUS_FAILED (status = "FAIL",desc = "失败"),
}
