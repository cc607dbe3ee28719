package com.torveria.duapp.modules.du_mall_account.model

/** The deposit instructions page (depositInstructionDetail): its title, text and a link to the full rules. */
data class DepositInstructionModel(
    val title: String? = null,
    val content: String? = null,
    val linkUrl: String? = null
)
