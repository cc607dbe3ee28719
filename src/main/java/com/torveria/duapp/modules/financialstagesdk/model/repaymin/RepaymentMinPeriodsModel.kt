package com.torveria.duapp.modules.financialstagesdk.model.repaymin

import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentInstallmentCalListItemModel

/**
 * 分期期数
 */
data class RepaymentMinPeriodsModel(
    var isSelected: Boolean = false,
    var periodsModel: RepaymentInstallmentCalListItemModel? = null,
    var itemClickListener: ((RepaymentInstallmentCalListItemModel) -> Unit)? = null
)
