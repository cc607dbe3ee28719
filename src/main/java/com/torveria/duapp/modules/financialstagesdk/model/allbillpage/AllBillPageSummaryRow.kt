package com.torveria.duapp.modules.financialstagesdk.model.allbillpage

/**
 * Description: 概要信息
 *
 */

data class AllBillPageSummaryRow(
    val section: AllBillPageSectionItem,
)
