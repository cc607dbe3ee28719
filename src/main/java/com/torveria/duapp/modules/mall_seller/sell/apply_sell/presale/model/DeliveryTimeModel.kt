package com.torveria.duapp.modules.mall_seller.sell.apply_sell.presale.model

//配货时间组件
data class DeliveryTimeModel(
    val inputList: List<InputFormModel>? = null
)
