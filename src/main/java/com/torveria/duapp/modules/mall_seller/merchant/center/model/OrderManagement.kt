/*
 * Groups a title, subtitle, icon URL and redirect text and URL into one Parcelable value whose
 * fields all default to null.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OrderManagement(
    val title: String? = null,
    val subtitle: String? = null,
    val iconUrl: String? = null,
    val redirectText: String? = null,
    val redirectUrl: String? = null
) : Parcelable
