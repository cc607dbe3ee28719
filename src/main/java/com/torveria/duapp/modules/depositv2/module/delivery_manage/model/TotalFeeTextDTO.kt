package com.torveria.duapp.modules.depositv2.module.delivery_manage.model

/**
 * 应付运费明细：合计运费的类型、金额与原价文案，及各费用行
 */
data class TotalFeeTextDTO(
    val totalFeeTypeText: String? = null,
    val totalFeeValueText: String? = null,
    val totalFeeOriginText: String? = null,
    val totalFeeItemTexts: List<FeeItemModel>? = null,
    /** 1: the payable freight detail is shown instead of the fee breakdown. */
    val displayType: Int? = null,
    /** The freight difference note behind the question icon of the total line. */
    val diffFeeSpecifyText: String? = null,
)
