package com.torveria.duapp.modules.seller_order.module.delivery.model

import com.torveria.duapp.modules.seller_order.module.delivery.view.AppointExpressProductItemView

/**
 * 商家与公司对应的返回结构
 */
data class LogisticsProductModel(
    val productCode: String?,
    val productName: String?,
    val mappingCode: String?,
    val price: Long,
    val discountAfterPrice: Long?
) {
    /**
     * Declared in the body, so equals, hashCode and toString ignore it, and copy() always starts
     * it at false.
     */
    var isSelected: Boolean? = false

    // The listener is not kept: reads always give null and writes are ignored.
    var onItemSelectListener: AppointExpressProductItemView.ItemViewMarker?
        get() = null
        set(value) {}
}
