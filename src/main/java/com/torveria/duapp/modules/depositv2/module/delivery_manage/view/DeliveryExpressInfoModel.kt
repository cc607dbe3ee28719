/*
 * Holds express shipment fields as strings; each defaults to null, so any may be omitted.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.view

data class DeliveryExpressInfoModel(
    val expressCompany: String? = null,
    val expressNo: String? = null,
    val expressTime: String? = null,
    val estimatedArrivedTime: String? = null, // 预计送达时间
)
