package com.torveria.duapp.modules.qsn_common.model

/**
 * 触发结果中的一种展示方式（原生问卷或 H5），带其所属规则 id
 */
interface QsnTriggerResultItemModel {
    val ruleId: Long
}
