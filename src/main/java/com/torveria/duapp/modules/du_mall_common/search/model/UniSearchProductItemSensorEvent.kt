/*
 * Flow bus event carrying a product, its position and filter and sort strings.
 */
package com.torveria.duapp.modules.du_mall_common.search.model

import com.torveria.duapp.modules.du_mall_common.utils.flowbus.FlowBusEvent
import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel

/**
 * No property has a default, so every sender must supply all six values.
 */
data class UniSearchProductItemSensorEvent(
    val model: BaseProductItemModel,
    val position: Int,
    val isClickSensor: Boolean,
    val filterParams: String,
    val sortName: String,
    val appearType: Int
) : FlowBusEvent
