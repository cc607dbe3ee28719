package com.torveria.duapp.modules.du_mall_common.model.pay

/**
 * 收银台调用方传入的扩展信息 (CashierServicePayParamsModel.extraInfo 的 JSON), with the fields that
 * the cashier reads.
 */
data class CashierServicePayExtraInfoModel(
    val behaviorId: String? = null,
    val openCashierEntrance: String? = null,
    val ruleId: String? = null,
    val getRateData: InstalmentRateModel? = null,
    val orderNumList: List<String>? = null,
    val orderCashierType: String? = null,
    val preCreateOrderPaymentNo: String? = null,
    val cashierHeight: Int? = null,
    val orderConfirmDefaultPayMethodCode: String? = null,
    val isOBMultipleChannel: Boolean? = null,
    val financeEntrance: String? = null,
    val payLoadingText: String? = null,
    val instalmentTransChannelInfo: TransChannelInfoModel? = null,
    val prePageSource: String? = null,
)
