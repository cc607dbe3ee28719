/*
 * Parcelable data class describing one recharge choice, with every field nullable and defaulting
 * to null, plus a check on whether it carries a real discount.
 */
package com.torveria.duapp.libs.common_search.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RechargeOption(
    val tabId: String? = null,
    val operatorTypes: List<String>? = null,
    val sku: Long? = null,
    val gradeName: String? = null,
    val price: Long? = null,
    val saleInventoryNo: String? = null,
    val validityText: String? = null,
    val discount: Long? = null,
    val comment: String? = null,
    val discountInfo: List<DiscountInfo>? = null,
    val trafficAmount: String? = null
) : Parcelable {
    fun hasDiscount(): Boolean {
        // A null discount, zero or any negative value counts as no discount, so discount = 0 gives
        // false and discount = 5 gives true.
        return if (this.discount != null && discount > 0L) {
            return true
        } else {
           false
        }
    }
}
