package com.torveria.duapp.modules.depositv2.module.delivery_manage.model

import com.torveria.duapp.modules.du_mall_common.order.model.ReturnFreightSubsidyModel

//运费
data class FreightPriceItemTextDTO(
    val name: String?,
    val discountRuleText: String?,
    val tag: List<String>?,
    val originalPriceText:String?,
    val valueText:String?,
    val detailDesc: String?,
    val linkedText: LinkedTextModel?,
    val freightInsuranceWarn: FreightInsuranceWarnModel?,
    val returnFreightSubsidy: ReturnFreightSubsidyModel?

);
