package com.torveria.duapp.modules.qsn_common.model

/**
 * mixed云控组合网络接口返回值
 */
data class QsnMixedNetModel(
    val ruleInfo: QsnPageRuleListModel?,
    val matchInfo: QsnTriggerResultModel?,
    val detailApp: QsnQuestionDetailModel?
)
