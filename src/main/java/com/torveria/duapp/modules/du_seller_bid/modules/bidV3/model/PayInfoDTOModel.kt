/*
 * Wraps one optional payment setting so it can travel as a Parcelable.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.model.PaymentSettingModel
import kotlinx.android.parcel.Parcelize

/**
 * Omitting paymentSettingDto leaves it null.
 */
@Parcelize
data class PayInfoDTOModel(
    val paymentSettingDto: PaymentSettingModel? = null
) : Parcelable
