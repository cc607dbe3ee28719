/*
 * Holds optional popup title and content text; as a plain class rather than a data class, two
 * instances compare by reference.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class AppWrongAddressPopupResponse(
    val title: String? = null,
    val content: String? = null,
) : Parcelable
