package com.torveria.duapp.modules.financialstagesdk.model.allbillpage

/**
 * 账单中的描述信息
 */
data class AllBillPageDesc(
        val fontSize: String? = null,
        val isAmount: Boolean? = null,
        val value: String? = null,
)
