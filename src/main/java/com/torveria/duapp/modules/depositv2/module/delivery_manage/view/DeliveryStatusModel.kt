/*
 * Holds a delivery's status, status description, eaNo and business type, all optional strings
 * defaulting to null.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.view

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel

@IsNotNetModel
data class DeliveryStatusModel(
    val status: String? = null,
    val statusDesc: String? = null,
    val eaNo: String? = null,
    val bizType: String? = null,// 业务类型
)
