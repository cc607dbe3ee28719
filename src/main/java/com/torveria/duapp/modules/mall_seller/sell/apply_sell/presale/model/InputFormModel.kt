package com.torveria.duapp.modules.mall_seller.sell.apply_sell.presale.model

// 表单输入组件
data class InputFormModel(
    val inputId: String? = null,
    val inputName: String? = null,
    val placeholder: String? = null,
    val inputLimit: InputLimitModel? = null
)
