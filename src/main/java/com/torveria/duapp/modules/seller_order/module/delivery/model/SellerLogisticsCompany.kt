/*
 * Holds one logistics company and product option, with Long prices, discount labels, pick-up times
 * and a mutable selected flag. @Parcelize generates the Parcelable code, so instances can travel
 * in a Bundle or Intent. Equality compares every field, including the flag.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SellerLogisticsCompany (
     val companyId: Long = 0,
     val companyCode: String? = null,
     val companyName: String? = null,
     val productCode: String? = null,
     val productName: String? = null,
     val discountLabel: String? = null,
     val mappingCode: String? = null,
     val price: Long? = null,
     val pickUpTimeList: MutableList<LogisticsPickUpTime>? = null,
     //是否选中
     var selected: Boolean = false,
     val discountAfterPrice: Long? = null,
     val discountType: String? = null,
     val logisticsDiscountLabel: String? = null,
     val logisticsDiscountAfterPrice: Long? = null,
     val productAlias: String? = null,
     val weightRangeDesc: String? = null,
     val throwRatioDesc: String? = null
) : Parcelable {

    /**
     * Declaring equals stops the data class generating one, so every constructor property is
     * compared here; separate instances with identical fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (other is SellerLogisticsCompany) {
            // Because selected is a var and is compared too, toggling it changes equality. Two
            // copies with companyId 5 and equal fields, one selected and one not, are unequal, so
            // a list lookup by equals misses an item whose flag has changed.
            return companyId == other.companyId && companyCode == other.companyCode &&
                companyName == other.companyName && productCode == other.productCode &&
                productName == other.productName && discountLabel == other.discountLabel &&
                mappingCode == other.mappingCode && price == other.price &&
                pickUpTimeList == other.pickUpTimeList &&
                discountAfterPrice == other.discountAfterPrice && discountType == other.discountType &&
                logisticsDiscountLabel == other.logisticsDiscountLabel &&
                logisticsDiscountAfterPrice == other.logisticsDiscountAfterPrice &&
                productAlias == other.productAlias && weightRangeDesc == other.weightRangeDesc &&
                throwRatioDesc == other.throwRatioDesc && other.selected == selected
        }
        // Null or any other type falls to Any.equals, which is identity and so yields false here.
        return super.equals(other)
    }
}
