package com.torveria.duapp.modules.financialstagesdk.model

/**
 * 补充信息和风险信息
 */
data class AdditionalAndRiskInfo (
    val directContract: ContractDTOS?,//补充信息直系关系
    val inDirectContract: ContractDTOS?,//补充信息非直系关系
    val riskInfo: RiskInfo?//风险信息
)
