package com.torveria.duapp.modules.financialstagesdk.model

import listitem.ApplyListItem

/**
 * The student zone card of the apply result page: whether the graduate date was given, the date
 * given, the server's current date and the card's operation content.
 */
data class FinanceStudentZoneQueryResModel(
    val hasComplete: Boolean? = null,
    val graduateTime: Long? = null,
    val nowDate: Long? = null,
    val defaultTitle: String? = null,
    // 毕业时间栏的标题与提示
    val selectLabelName: String? = null,
    val selectTips: String? = null,
    val operationInfo: StudentZoneOperationInfo? = null
) : ApplyListItem {

    /**
     * The card's content (icon url, text list) as sent, its finance info and its tracking fields.
     */
    data class StudentZoneOperationInfo(
        val operationInfo: Map<String, Any?>? = null,
        val financeInfo: String? = null,
        val operationSpmObject: Map<String, Any?>? = null
    )
}
