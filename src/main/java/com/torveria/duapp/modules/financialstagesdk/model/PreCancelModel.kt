/*
 * Holds cancellation rules, contract name and URL, and remaining installments as four nullable
 * strings, each null unless passed in.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class PreCancelModel(
    /**
     * 销户规则
     */
    val rulesDetail: String? = null,
    /**
     * 合同名称
     */
    val contractName: String? = null,

    /**
     * 合同地址
     */
    val contractUrl: String? = null,

    /**
     * 剩余分期
     */
    val leftPart: String? = null,
)
