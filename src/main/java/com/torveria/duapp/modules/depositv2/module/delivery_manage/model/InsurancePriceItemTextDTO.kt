package com.torveria.duapp.modules.depositv2.module.delivery_manage.model

/*
保险费用
*/
data class InsurancePriceItemTextDTO(
    val name: String?,
    val valueText: String?,
    val serviceNameText:String?,
    val detailDesc: String?,
    val originalInsuranceFeeText:String?,
    val insuranceFreeText:String?
);
