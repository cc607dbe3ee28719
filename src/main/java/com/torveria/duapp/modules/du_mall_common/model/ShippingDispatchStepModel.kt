package com.torveria.duapp.modules.du_mall_common.model

// 发货状态过程
class ShippingDispatchStepModel(
    //发货状态
    var dispatchStep: Int,
    //发货状态步骤
    var stepList: MutableList<String>
)
