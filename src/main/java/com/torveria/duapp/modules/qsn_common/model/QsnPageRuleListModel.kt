package com.torveria.duapp.modules.qsn_common.model

/**
 *  云控规则数据
 */
data class QsnPageRuleListModel(
    val ruleList: List<QsnPageRuleModel>? = null
) {

    /**
     * Built like QsnPageIdsModel.toString; a null ruleList prints as null.
     */
    override fun toString(): String {
        return "QsnPageRuleListModel(ruleList=$ruleList)"
    }
}
