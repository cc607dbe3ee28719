package com.torveria.duapp.modules.seller_order.module.delivery.dialog

// 物流公司
data class CompanyModel(
    val companyId: Long = 0L,
    val companyName: String? = null,
    var selected: Boolean = false
) {
}
