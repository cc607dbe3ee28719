/*
 * A plain value holder with no behavior; it nests a FreightNotEnoughModel.
 */
package com.torveria.duapp.modules.du_mall_common.model

/**
 * Every field except hiddenCashier may be null, so readers must handle missing values.
 */
data class AppointPickUpCreateModel(
    val eaNo: String?,
    val appointId: Long?,
    val freight: Long?,
    val appointStatus: Int?,
    val errorTitle: String?,
    val errorDetail: String?,
    val timeTips: String?,
    val payAmount: Long?,
    val hiddenCashier: Boolean,
    val resultCode: Int?,
    val resultTips: String?,
    val choosedPayType: String?,
    val freightNotEnoughTips: FreightNotEnoughModel?
)
