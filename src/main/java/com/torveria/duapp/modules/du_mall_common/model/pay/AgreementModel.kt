package com.torveria.duapp.modules.du_mall_common.model.pay

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 协议
 *
 */
@Parcelize
data class AgreementModel(
    val agreementName: String? = null,      //协议名称
    val scene: Int = 0,
    val agreementUrl: String? = null
) : Parcelable
