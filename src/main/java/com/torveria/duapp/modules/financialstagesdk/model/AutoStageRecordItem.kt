/*
 * Describes one record cell with period, status, text and bill details; isExpanded starts as the
 * inverse of collapsed and, being declared outside the constructor, is left out of equals and
 * copy.
 */
package com.torveria.duapp.modules.financialstagesdk.model

/**
 * 记录项
 */
data class AutoStageRecordItem(
    // 有效周期
    val validityPeriod: String? = null,
    // 记录状态
    val recordStatus: RecordStatusInfo? = null,
    // 记录文案
    val recordDetail: String? = null,
    // 账单详情列表
    val details: List<AutoStageBillDetail>? = null,
    // 默认cell为收缩状态
    val collapsed: Boolean = true
) {
    // 展开状态 true：展开  false：折叠
    var isExpanded: Boolean = !collapsed

    /**
     * A null period becomes empty text.
     */
    fun getTimePeriodText(): String {
        return validityPeriod ?: ""
    }

    fun getStageInfoText(): String {
        return recordDetail ?: ""
    }
}
