/*
 * Carries over-quantity result data; equality and copy come from its five fields.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.model

/**
 * Every field is nullable, so callers must handle absent counts and lists.
 */
data class ExceedQuantityInfoModel(

    //超量的数量
    val exceedQuantity : Int?,
    //生成保价单的数量
    val successCreateOrderQuantity : Int?,
    //生成保价单成功的编号数组
    val successBizNos : List<String>?,
    //返货的信息
    val returnMerchantExpressInfoList : List<ReturnMerchantExpressModel>?,
    //返货数
    val returnNum : Int?
)
