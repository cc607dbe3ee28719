package com.torveria.duapp.modules.tcc.model

/**
 * ## 描述
 * 月信息描述
 */
data class BillMonthModel(
    /**
     * 年
     */
    var year: Int? = null,
    /**
     * 月
     */
    var month: Int? = null,
    /**
     * 年月
     */
    var yearMonth: String? = null,
    /**
     * 当前月
     */
    var currentMonthFlag: Boolean? = null,
    /**
     * 当前年
     */
    var currentYearFlag: Boolean? = null,
)
