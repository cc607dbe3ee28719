/*
 * Parcelable free purchase offer with a mutable product list, a title and a background image, all
 * defaulting to null.
 */
package com.torveria.duapp.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FreePurchase(
    val commodities: MutableList<FreeProduct>? = null,
    val title: String? = null,
    val backgroundImg: String? = null
) : Parcelable
