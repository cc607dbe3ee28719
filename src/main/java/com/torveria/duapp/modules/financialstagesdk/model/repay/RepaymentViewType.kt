/*
 * Gives each repayment page item kind a fixed integer view type and a description. The numbers run
 * from 1 to 6 in declaration order with no gaps.
 */
package com.torveria.duapp.modules.financialstagesdk.model.repay

/**
 * 还款页面ITEM VIEW TYPE定义
 */
enum class RepaymentViewType(val viewType: Int, val desc: String = "") {

    /**
     * Every entry passes its own escaped desc string, so the empty default is never used here.
     */
    TOP_INFO(1, "\u8FD8\u6B3E\u9875\u9762\u9876\u90E8\u4FE1\u606F"),
    REPAY_INFO(2, "\u8FD8\u6B3E\u9875\u9762\u8FD8\u6B3E\u90E8\u5206"),
    INSTALLMENT_INFO(3, "\u8FD8\u6B3E\u9875\u9762\u5206\u671F\u90E8\u5206"),
    INSTALLMENT_PLAN_INFO(4, "\u8FD8\u6B3E\u9875\u9762\u5206\u671F\u8FD8\u6B3E\u8BA1\u5212\u90E8\u5206"),
    TOP_RESOURCE_INFO(5, "\u9876\u90E8\u8D44\u6E90\u4F4D"),
    BOTTOM_RESOURCE_INFO(6, "\u5E95\u90E8\u8D44\u6E90\u4F4D"),

}
