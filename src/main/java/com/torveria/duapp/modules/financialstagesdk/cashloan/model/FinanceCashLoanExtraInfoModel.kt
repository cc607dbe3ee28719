/*
 * A mutable holder for cash-loan flow extras, filled in step by step through update methods and
 * turned into JSON with GsonHelper. Each updater skips null input, and the string and map updaters
 * also skip empty input, so earlier values survive. Several updaters return the instance so calls
 * can be chained. updateMultiCreditType depends on call order: it writes only after channelCode is
 * non-empty, so updateChannelCode must run first.
 */
package com.torveria.duapp.modules.financialstagesdk.cashloan.model

import com.torveria.duapp.common.helper.json.GsonHelper

data class FinanceCashLoanExtraInfoModel(
    var isFinanceFloating: Boolean? = null,
    var marketingInfo: String? = null,
    var processId: String? = null,
    var nodeId: String? = null,
    var creditNo: String? = null,
    var flowSwitch: Boolean? = null,
    var financeInfo: Map<String, Any>? = null,
    var productCode: String? = null,
    var bizMode: String? = null,
    var creditFlowType: String? = null,
    var channelCode: String? = null,
    var multiCreditType: String? = null,
    /** Set when the flow is opened from the credit apply result page. */
    var isFromApplyResult: Boolean? = null
) {

    fun updateBizMode(bizMode: String?) {
        if (!bizMode.isNullOrEmpty()) {
            this.bizMode = bizMode
        }
    }

    fun updateChannelCode(channelCode: String?) {
        if (!channelCode.isNullOrEmpty()) {
            this.channelCode = channelCode
        }
    }

    /**
     * An empty map leaves the previous financeInfo in place, so this method cannot clear it.
     */
    fun updateFinanceInfo(financeInfo: Map<String, Any>?): FinanceCashLoanExtraInfoModel {
        if (!financeInfo.isNullOrEmpty()) {
            this.financeInfo = financeInfo
        }
        return this
    }

    fun updateFlowSwitch(flowSwitch: Boolean?): FinanceCashLoanExtraInfoModel {
        // Unlike the string updaters, false is a real value here and is stored; only null is
        // skipped.
        if (flowSwitch != null) {
            this.flowSwitch = flowSwitch
        }
        return this
    }

    fun updateMarketingInfo(marketingInfo: String?): FinanceCashLoanExtraInfoModel {
        if (!marketingInfo.isNullOrEmpty()) {
            this.marketingInfo = marketingInfo
        }
        return this
    }

    // Only takes effect once a channel code has been set
    fun updateMultiCreditType(multiCreditType: String?) {
        // The incoming value is not checked, so once channelCode is set, null overwrites an
        // earlier type.
        if (!channelCode.isNullOrEmpty()) {
            this.multiCreditType = multiCreditType
        }
    }

    fun updateNodeInfo(
        processId: String?,
        nodeId: String?,
        creditNo: String?,
        productCode: String?
    ): FinanceCashLoanExtraInfoModel {
        // Each argument is checked for null only, so an empty string still overwrites, unlike in
        // updateBizMode.
        processId?.let { this.processId = processId }
        nodeId?.let { this.nodeId = nodeId }
        creditNo?.let { this.creditNo = creditNo }
        productCode?.let { this.productCode = productCode }
        return this
    }

    fun toJsonString(): String {
        // The JSON reflects the fields at call time, so call this after all updates.
        return GsonHelper.toJson(this)
    }
}
