package com.torveria.duapp.modules.financialstagesdk.model.repay

//还款分期
data class RepaymentInstallmentModel(
    //是否选中
    var isSelected: Boolean,
    //是否仅分期服务
    val isOnlyInstallment: Boolean,
    //可分期买金额
    val installmentableAmount: Long,
    //分期账单列表
    val calList: List<RepaymentInstallmentCalListItemModel>? = null,
    //当前选中的期数
    var currentSelectedPeriods: Int = 0,
    //分期权益描述
    var installmentBenefitDesc: String? = null
)
