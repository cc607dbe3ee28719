/*
 * Carries the title, user address and padding values that SellerModifyAddressView applies when
 * showing a modified recipient address.
 */
package com.torveria.duapp.modules.depositv2.module.outwarehouse.view

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import com.torveria.model.UsersAddressModel

@IsNotNetModel
data class OrderAddressWidgetModel(
    val title: String = "您修改后的收件信息为：",
    val address: UsersAddressModel,
    val paddingVertical: Int,
    val paddingHorizontal: Int,
)
