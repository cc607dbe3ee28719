/*
 * Carries a voucher's spuId, templateNo, activityId and extra payload, and turns them into a map
 * of order parameters.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

@Parcelize
data class OnDrawVoucherItemModel(
    val spuId: Long = 0L,
    val templateNo: String? = null,
    val activityId: Long = 0L,
    val extra: @RawValue Any? = null
) : Parcelable {
    fun toOrderParams(): Map<String, Any?> {
        // A null templateNo is sent as an empty string, while a null extra stays null.
        return mutableMapOf(
            "spuId" to spuId,
            "activityId" to activityId,
            "templateNo" to (templateNo ?: ""),
            "extra" to extra
        )
    }
}
