/*
 * Parcelable address-change result holding a bizType code and an optional AddressCheckAlert.
 */
package com.torveria.duapp.modules.du_mall_common.model.seller

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ChangeAddressResult(
    val bizType: String? = null,
    val addressCheckAlert: AddressCheckAlert? = null
): Parcelable {
    /**
     * 判断改地址错误
     */
    fun isChangeFailed(): Boolean {
        // Exact, case-sensitive match, so a null bizType or any other value counts as not failed.
        return bizType == "PART_FAILED"
    }
}
