package com.torveria.duapp.modules.du_mall_common.model.pay

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * @param pre 协议文案前缀文案
 * @param suf 协议文案后缀文案
 * @param defaultSelect 返回true表示默认选中，返回false表示默认不选中
 * @param selectedButtonContent 签署按钮文本
 */
@Parcelize
data class CashierJWQuickPayAgreementDetailModel(
    val pre: String? = null,
    val suf: String? = null,
    val agreement: MutableList<AgreementModel>? = null,
    val defaultSelect: Boolean? = null,
    val selectedButtonContent: String? = null
) : Parcelable
