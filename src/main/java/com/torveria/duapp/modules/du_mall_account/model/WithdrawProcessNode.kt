package com.torveria.duapp.modules.du_mall_account.model

/**
 * 流程图节点说明
 */
data class WithdrawProcessNode(
    val priority: Int, //节点优先级
    val operatorNode: String? = null, //节点
    val operatorNodeShowName: String? = null, //节点名称
    val operatorNodeIconStyle: String? = null, //节点图标样式
    val operatorNodeBizTime: String? = null, //节点时间
)
