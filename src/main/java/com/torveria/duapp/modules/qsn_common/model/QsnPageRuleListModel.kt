package com.torveria.duapp.modules.qsn_common.model

import com.torveria.duapp.common.exposure.ToStringFormatter

/**
 *  云控规则数据
 */
data class QsnPageRuleListModel(
    val ruleList: List<QsnPageRuleModel>? = null
) {

    /**
     * Built like QsnPageIdsModel.toString; a null ruleList is passed through to ToStringFormatter.
     */
    override fun toString(): String {
        return ToStringFormatter.format("QsnPageRuleListModel(ruleList=", ruleList, ")")
    }
}
