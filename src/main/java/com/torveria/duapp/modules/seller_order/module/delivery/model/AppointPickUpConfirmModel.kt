/*
 * Groups address, payment, freight, coupon, product, logistics and tip data into one value type
 * with no logic of its own; any behavior comes from what Kotlin generates for data classes.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.model

import com.torveria.duapp.modules.du_mall_common.model.order.SellerDiscountSummaryModel
import com.torveria.duapp.modules.seller_order.common.BeautyMakeUpAlertModel
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.HighPriceSellerPerformanceGuideDTO

/**
 * Every field is nullable, so readers must null-check each one. Only toast and payTypeList default
 * to null, so a caller must pass all the others. productList and exception are var, and the
 * generated equals and hashCode read them, so reassigning either changes the object's equality and
 * hash.
 */
data class AppointPickUpConfirmModel(
    val address:  AppointAddressDTO?,
    val payment:  AppointPaymentDTO?,
    val tipWrapper:  ConfirmTipWrapperDTO?,
    val couponList:  List<SellerDiscountSummaryModel>?,
    var productList:  List<AppointProductDTO>?, // 商品详情列表
    var exception:  ExceptionDTO?,
    val highValueTip:  HighPriceSellerPerformanceGuideDTO?,
    val toast:  ToastContentModel? = null,
    val pickupFreight:  AppointPaymentDTO?,
    val companyInsuranceInfo: CompanyInsuranceInfo?,
    val confirmPageTextInfo:  ConfirmPageTextInfo?,
    val tips: MergeCancelTipModel?,
    val locker:  AppointLockerModel?,
    val consignment: ConsignmentModel?,
    val disabledList: DisabledList?,
    val logisticsCompanyList: List<SellerLogisticsCompany>?,
    val alertInfo: AlertInfo?,
    val beautyValidityPeriodTips: BeautyMakeUpAlertModel?,
    val requestStamp: String?,
    val payTypeList: List<PayTypeModel>? = null,
    val station: PostalStationModel?,
    val confirmedStamp: String?,
	val bizType: Int?
)
