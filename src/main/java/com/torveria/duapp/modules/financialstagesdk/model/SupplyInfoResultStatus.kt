/*
 * Pairs each activation status code string with its display description.
 */
package com.torveria.duapp.modules.financialstagesdk.model

enum class SupplyInfoResultStatus (
    val status: String,
    val desc: String,
){
    STATUS_PROCESSING("1", "激活中"),
    STATUS_SUCCESS("2", "已激活"),
    STATUS_FAILED("3", "激活失败"),
}
