package com.torveria.duapp.modules.du_mall_common.model.pay

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 用户绑定的银行卡信息
 */
@Parcelize
data class UserBankCardInfo(
    val cards: List<BankCardInfo>? = null
) : Parcelable
