/*
 * Holds one bill's month and status; its getters return display text.
 */
package com.torveria.duapp.modules.financialstagesdk.model

/**
 * 账单详情
 */
data class AutoStageBillDetail(
    // 账单月
    val billTime: String? = null,
    // 账单状态
    val billStatus: String? = null
) {
    /**
     * A null billTime becomes an empty string.
     */
    fun getBillMonthText(): String {
        return billTime ?: ""
    }

    fun getStatusText(): String {
        return billStatus ?: ""
    }
}
