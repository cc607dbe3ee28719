/*
 * Flow bus event carrying a product model and its position.
 */
package com.torveria.duapp.modules.du_mall_common.search.model

import com.torveria.duapp.modules.du_mall_common.utils.flowbus.FlowBusEvent
import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel

/**
 * Both values are required, and no range check is made on position.
 */
data class UniSearchProductItemClickEvent(val model: BaseProductItemModel, val position: Int) :
    FlowBusEvent
