/*
 * Carries a notice title, null by default, as a Parcelable.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Notice(
        val title: String? = null
) : Parcelable
