package com.torveria.duapp.modules.financialstagesdk.model.repaymin

/**
 * 支付方式选择基类
 * */
open class BaseRepaymentMinPayTypeModel(
    open var isSelected: Boolean = false,
)
