package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 支付信息配置
 */
@Parcelize
data class PaymentSettingModel (
    val isPopup: Boolean = false,   // 是否触发自动弹出
    val isForce: Boolean = false,   // 弹窗是否不可被取消
    val cancelHint: String? = null,//取消支付引导气泡
    val hint: String?  = null,//去开通支付引导气泡
    val settingHint: String? = null,    //付款方式设置说明
    val title: String? = null,  //弹窗标题
    val repayment: PaymentSettingRepayment? = null  // 痛点话术曝光
) : Parcelable
