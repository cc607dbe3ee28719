package com.torveria.duapp.modules.tcc.model

/** The risk control page (PayMerchantFacadeKt.riskDetailInfo): header texts and the restriction rows. */
data class RiskProcessModel(
    val warningImage: String? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val tips: String? = null,
    val riskDetailInfos: List<RiskProcessInfoModel>? = null
)
