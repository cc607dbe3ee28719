/*
 * Parcelable set of an ask-price order's reference values; deposit is the only non-null field, and
 * @Parcelize generates the parceling code.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AttachInfo(val wantBuyOrderNo: String?,
                      val skuId: Long?,
                      val deposit: Long,
                      val saleInvNo: String?,
                      val userAddressId: Long?) : Parcelable {

}
