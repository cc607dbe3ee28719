/*
 * Uses the same three status strings as the contract result, here for signing; STATUS_FAILED holds
 * FAIL.
 */
package com.torveria.duapp.modules.financialstagesdk.model

/**
唯一值： PROCESSING&#x2f;SUCCESS&#x2F;FAIL
 */
enum class QuerySignResultStatus(val status: String,val desc:String) {
    STATUS_PROCESSING (status = "PROCESSING",desc = "处理中"),
    STATUS_SUCCESS (status = "SUCCESS",desc = "成功"),
    STATUS_FAILED (status = "FAIL",desc = "失败"),
}
