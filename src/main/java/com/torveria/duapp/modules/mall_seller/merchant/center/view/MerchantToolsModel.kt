/*
 * Wraps one MerchantTool together with a bottomSpace flag that defaults to false.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view

import com.torveria.duapp.modules.mall_seller.merchant.center.model.MerchantTool

data class MerchantToolsModel(
    val merchantTool: MerchantTool,
    val bottomSpace: Boolean = false,//是否是添加大间距
)
