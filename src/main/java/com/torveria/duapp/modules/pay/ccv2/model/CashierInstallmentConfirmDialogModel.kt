/*
 * Immutable holder for the instalment confirm dialog's order, product, pay method and rate data;
 * every field is nullable and defaults to null, so a partially filled response still constructs.
 */
package com.torveria.duapp.modules.pay.ccv2.model

import com.torveria.duapp.modules.du_mall_common.model.pay.InstalmentRateModel
import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethod

data class CashierInstallmentConfirmDialogModel(
    val orderNum:String? =null,
    val typeId:Int?=null,
    val productTitle:String?=null,
    val productCount:String?=null,
    val totalAmount:Long?=null,//订单总金额
    val payMethod:PayMethod?=null,
    val rateCalculate:InstalmentRateModel?=null,
)
