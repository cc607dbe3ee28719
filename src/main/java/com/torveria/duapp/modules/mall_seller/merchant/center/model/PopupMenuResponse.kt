/*
 * Groups the optional popup responses into one Parcelable data class, with every part defaulting
 * to null. Being a data class, it compares by value and supports copy.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PopupMenuResponse(
    val addAddressTextResponse: AddAddressTextResponse? = null,
    val appWrongAddressPopupResponse: AppWrongAddressPopupResponse? = null,
    val popupFrequencyResponse: PopupFrequencyResponse? = null,
    val reminderResponse: ReminderResponse? = null,
    val merchantPostageToastDto: MerchantPostageToastDto? = null,
    val sVipProtocolToastResponse: MerchantPostageToastDto? = null,
    val popupFlowPackageResponse: PopupFlowPackageResponse? = null
) : Parcelable
