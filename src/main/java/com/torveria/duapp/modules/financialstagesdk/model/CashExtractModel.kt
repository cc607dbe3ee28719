/*
 * Holds the withdrawal entry's amounts, account status, loan eligibility and repay button as an
 * ApplyListItem. Its checks build on one another: overDueBill feeds needPayBill, which feeds
 * needShowBottomAccount, and all three read repayBtn's billStatus.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import com.torveria.duapp.modules.financialstagesdk.JwAccountStatus
import com.torveria.duapp.modules.financialstagesdk.JwCashLoanBillStatus
import listitem.ApplyListItem

/**
 *  提现入口model
 */
data class CashExtractModel(
    val availableAmount: Int,
    val totalAmount: Int,
    val accountStatus: String? = null,
    val canLoanFlag: Boolean,
    val cannotLoanTipContent: String? = null,
    val repayBtn: RepayBtn? = null,//去还款
    val entranceSwitch: Boolean,//额度and还款的入口，true展示。
    val isDisable: Boolean,//额度页面入口不可用
) : ApplyListItem {

    fun accountOpen(): Boolean {
        return accountStatus == JwAccountStatus.SUCCESS.status
    }

    /**
     * True for overdue, due-today, settled or undue bills, so a null repayBtn gives false.
     */
    fun needShowBottomAccount(): Boolean {
        //需要还款，或者账单已结清、未到期
        return needPayBill() || repayBtn?.billStatus == JwCashLoanBillStatus.SETTLED.status || repayBtn?.billStatus == JwCashLoanBillStatus.UNDUE.status
    }

    /**
     * Overdue counts as payable along with due-today, and a missing repayBtn makes both checks
     * false.
     */
    fun needPayBill(): Boolean {
        return overDueBill() || repayBtn?.billStatus == JwCashLoanBillStatus.TODAY.status
    }

    fun overDueBill(): Boolean {
        return repayBtn?.billStatus == JwCashLoanBillStatus.OVERDUE.status
    }
}
