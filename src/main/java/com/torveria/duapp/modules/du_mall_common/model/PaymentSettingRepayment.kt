package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 支付弹窗痛点话术
 */
@Parcelize
data class PaymentSettingRepayment(
    val repaymentCanExposure: Boolean = false,
    val repaymentMessage: String? = null,    //痛点字段
    val repaymentBtnTitle: String? = null,   //按钮提示
    val repaymentAppUrl: String? = null     //行动跳转链接
) : Parcelable
