package com.torveria.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

/**
 * The parameters an address dialog button carries for its action: the page scene to refresh with
 * ("REFRESH"), and the extra request params of a subsidy rebinding ("REBINDING").
 */
@Parcelize
data class AddressDialogParamModel(
    val scene: String? = null,
    val govSubsidyRebindingInfo: @RawValue Map<String, Any>? = null
) : Parcelable
