/*
 * Carries a submitted withdrawal node and maps its target page and link into a
 * CashLoanConsumerProcessStatusModel.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import com.torveria.duapp.modules.financialstagesdk.cashloan.model.CashLoanConsumerProcessStatusModel

/**
 *
 *  提现提交节点model
 */
data class CashLoanSubmitNodeModel(
    val processId: String? = null,
    val nodeId: String? = null,
    val creditNo: String? = null,
    val productCode: String? = null,
//     跳转链接
    val url: String? = null,
    val financeFloating: Boolean = false,//是否支持浮层
    val toPage: String? = null,
    val callBackH5: Boolean = false,//是否h5自身上报结果
    val bizMode: String? = null         // FLOW 表示借款流程
) {

    /**
     * This is an exact, case-sensitive match, so a null bizMode is not a loan flow.
     */
    fun isLoanFlow(): Boolean {
        return bizMode == "FLOW"
    }

    /**
     * Passes only toPage and url, in that order, and drops every other field.
     */
    fun map2CashLoanConsumerProcessStatusModel(): CashLoanConsumerProcessStatusModel {
        return CashLoanConsumerProcessStatusModel(
            toPage,
            url
        )
    }
}
