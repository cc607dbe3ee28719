/*
 * Describes one product entry; fields are var, so it can be filled after construction, with num
 * defaulting to 0.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.view

data class DeliveryProductModel(
    var fsNo: String? = null,
    var logoUrl: String? = null,
    var title: String? = null,
    var properties: String? = null,
    var num: Int = 0,
    var isCancel: Boolean = false,// 是否是撤销的商品
)
