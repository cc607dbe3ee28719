/*
 * Carries the data for booking a parcel pickup and paying its freight: pickup time and courier,
 * freight before and after subsidy, the amount due, tips and insurance notes. Being Parcelable, it
 * can travel between Android components inside an Intent or Bundle.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.model.order.AfterSaleSkuTagModel
import com.torveria.duapp.modules.du_mall_common.order.model.ReturnFreightSubsidyModel
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the parcel code from the constructor properties, so every nested type here must
 * be one Parcelize can write. Only pickupExpressText has a default, so callers must pass every
 * other field, even when it is null. The var fields, such as payAmount, can change after
 * construction.
 */
@Parcelize
data class AppointPaymentDTO(
    val pickupTimeText: String?,//揽件时间
    val deliveryDeadlineRemind: String?,
    val pickupTimeValue: String?,
    val pickupExpressText: String? = null,//交付方式
    val companyId: Long?,
    val productCode: String?,
    val freight: Long?,//支付运费
    val originFreight: Long?,
    val discountRatio: Int?,//补贴比例
    val discountUpperLimit: Long?,//补贴上限
    val discountAmount: Long?,//已使用补贴
    val totalDiscount: Long?,//优惠合计
    var payAmount: Long?,//应付金额
    val payFreightAmount: Long?,//支付运费
    val ruleDesc: String?,
    val activityId: Long?,
    val freightDesc: String?,//运费描述
    val freightTips: String?,//运费提示
    val freightTipsUrl: String?,// 运费跳转链接
    val freightInsuranceInstructions: FreightInsuranceInstruction?,
    val refundWithoutResponsibility: AppointNoResponsibilityModel?,//退无忧
    val discountLabel: String?,//补贴描述
    val feeLabelList: List<AfterSaleSkuTagModel>?, // 标签
    val pickUpStartTime: String?,
    val pickUpEndTime: String?,
    var pickupExpressEnable: Boolean?,
    var estimatedArrivedTime: String?,//预计到达时间
    var freightInsuranceWarn: FreightInsuranceWarnDTO?,
    var returnFreightSubsidy: ReturnFreightSubsidyModel?
) : Parcelable
