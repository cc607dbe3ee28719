package com.torveria.duapp.modules.depositv2.module.delivery_manage.model

/**
 * 取件单的补缴运费：金额（分）与支付所需的支付方式和支付单号
 */
data class TwiceFreightBean(
    val twiceAmount: Long? = null,
    val payTypeId: Int? = null,
    val bizPayNo: String? = null,
)
