/*
 * Holds the inputs for creating an order: channel info, an optional payment method, a cashier
 * flag, a string-keyed parameter map, and a mutable scene (default 1) and description, plus
 * instalment values set after construction.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel

@IsNotNetModel
data class OBCreateOrderModel(
    val channelInfo: ChannelInfo?,
    val paymentMethod: OBPaymentMethodModel? = null,
    val isCashierCreateOrder: Boolean? = false,
    val createOrderParams: Map<String, Any> = mapOf<String,Any>(),
    var createOrderScene: Int = 1,
    var createOrderDesc: String? = null,
) {
    /**
     * 是否是免息 A B 实验值
     */
    var fenQiInfoAbValue: String? = null

    var instalmentStrengthen: Boolean? = null

    /**
     * 是否是显示分期信息
     */
    var showFenQiInfoValue: String? = null
}
