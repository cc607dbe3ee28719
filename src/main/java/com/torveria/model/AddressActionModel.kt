/*
 * Holds the Parcelable parameters for a shipping-address dialog action; actionType defaults to
 * ADDRESS and every other field to null. The map is marked @RawValue, so its values are parcelled
 * by their runtime type.
 */
package com.torveria.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

/**
  * @Description  [收货地址弹框Action参数类]
  */
@Parcelize
data class AddressActionModel(
        val actionType: String = "ADDRESS",
        val scene: String? = null,
        val govSubsidyRebindingInfo: @RawValue Map<String, Any>? = null,
        val dialogTips: AddressDialogTipModel? = null,
) : Parcelable {

    companion object
}
