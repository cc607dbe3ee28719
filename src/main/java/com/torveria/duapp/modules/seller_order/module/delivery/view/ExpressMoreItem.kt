/*
 * Holds an optional title that defaults to null when omitted.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.view

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel

@IsNotNetModel
data class ExpressMoreItem(val title: String? = null)
