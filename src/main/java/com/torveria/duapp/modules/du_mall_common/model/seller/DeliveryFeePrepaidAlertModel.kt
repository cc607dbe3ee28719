package com.torveria.duapp.modules.du_mall_common.model.seller

/**
 * 卖家预付弹窗
 */
data class DeliveryFeePrepaidAlertModel(
        val returnFreightAbility: ReturnFreightAbility? = null
)
