/*
 * Holds an order's eaNo and createTime, both nullable strings defaulting to null.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.view

data class DeliveryOrderInfoModel(
    val eaNo: String? = null,
    val createTime: String? = null,
)
