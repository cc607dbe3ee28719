package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Whether the seller must first sign the consignment (deposit) agreement: hasShow asks for the
 * agreement dialog, which shows agreementTitle, loads agreementUrl and counts down on the first
 * of agreementButtonList.
 */
@Parcelize
data class DepositProtocolModel(
    val hasShow: Boolean? = null,
    val agreementTitle: String? = null,
    val agreementUrl: String? = null,
    val agreementButtonList: List<ButtonModel>? = null
) : Parcelable
