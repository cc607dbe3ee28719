/*
 * Parcelable button model holding only a nullable display name.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SellerCloseOrderButton(
        val buttonName: String? = null
) : Parcelable
