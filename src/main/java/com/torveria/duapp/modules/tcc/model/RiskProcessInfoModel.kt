package com.torveria.duapp.modules.tcc.model

/** One restriction of the account and how to lift it (a RiskProcessView row). */
data class RiskProcessInfoModel(
    val limitationReasonTitle: String? = null,
    val recoverWayTitle: String? = null,
    val rightButton: String? = null,
    val jumpRouter: String? = null
)
