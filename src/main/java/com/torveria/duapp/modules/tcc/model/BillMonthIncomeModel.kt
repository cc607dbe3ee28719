package com.torveria.duapp.modules.tcc.model

/**
 * ## 描述
 * 月收入描述
 */
data class BillMonthIncomeModel(
    /**
     * 月收入
     */
    var monthlyAmount: Long? = null,
    /**
     * 月份
     */
    var month: BillMonthModel? = null,
    /**
     * 上次汇总时间
     */
    var lastSummaryTime:String? = null,
)
