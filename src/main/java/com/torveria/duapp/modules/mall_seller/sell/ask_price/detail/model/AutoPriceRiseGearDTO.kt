/*
 * Models one choosable automatic price rise gear, with optional confirmation text.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize also writes the mutable selected flag into the parcel.
 */
@Parcelize
data class AutoPriceRiseGearDTO(
    val price: Long? = null,
    val gear: Int? = null,
    val desc: String? = null,
    var selected: Boolean = false,
    val confirmToast: AutoPriceRiseToastDTO? = null,
) : Parcelable
