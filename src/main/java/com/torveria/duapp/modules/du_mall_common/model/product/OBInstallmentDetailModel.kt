package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable

import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo

import kotlinx.android.parcel.Parcelize

/**
 * 分期详情
 */
@Parcelize
data class OBInstallmentDetailModel(
    val creditCardSwitchTxt:String? = null,
    val installmentList:List<OBInstallmentModel>? = null,
    val agreement: OBInstallmentAgreementModel? = null,
    val creditCardList: List<BankCardInfo>? = null, // 信用卡列表
    val isOpen:Boolean? = null  //是否已开通

): Parcelable
