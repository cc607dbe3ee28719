/*
 * Parcelable voucher draw data. extra is marked @RawValue, so it is written as a generic Parcel
 * value and must be a type Parcel can handle at runtime.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.model.OnDrawVoucherItemModel
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

@Parcelize
data class DrawVoucherModel(
    val couponTemplateNo: String? = null,
    val bizId: Long = 0,
    val extra: @RawValue Any? = null,
) : Parcelable {

    /**
     * Passes the caller's spuId first, then the three fields by position, so their order must
     * match OnDrawVoucherItemModel's constructor.
     */
    fun toDrawVoucherModel(spuId: Long) = OnDrawVoucherItemModel(
        spuId,
        couponTemplateNo,
        bizId,
        extra,
    )

    override fun toString(): String {
        return "DrawVoucherModel(couponTemplateNo=$couponTemplateNo, bizId=$bizId, extra=$extra)"
    }
}
