/*
 * Carries bill data: the last income id, current year and month, an early-collection payment
 * prompt, and lists of order lines and monthly incomes.
 */
package com.torveria.duapp.modules.tcc.model

/**
 * With no arguments, both lists default to null rather than empty, so readers must null-check them
 * before iterating.
 */
data class BillListModel(
    /**
     * 最后一笔收益id
     */
    var lastId: Int? = null,
    /**
     * 当前年
     */
    var currentYear: Int? = null,
    /**
     * 当前月
     */
    var currentMonth: Int? = null,
    /**
     * 展示提前回款
     */
    var showEarlyCollectionPayment: Boolean = false,
    var toEarlyCollectionPaymentBtn: String? = null,
    var toEarlyCollectionPaymentText: String? = null,
    var toEarlyCollectionPaymentUrl: String? = null,
    /**
     * 订单spu流水列表
     */
    var orderDetailList: List<BillDetailDTOModel>? = null,

    /**
     * 月收入列表
     */
    var merchantMonthIncomeList: List<BillMonthIncomeModel>? = null
) {
}
