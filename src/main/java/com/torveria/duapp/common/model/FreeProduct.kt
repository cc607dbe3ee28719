/*
 * Parcelable free product entry; all fields default to null, and the price text is stored as a
 * Long.
 */
package com.torveria.duapp.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FreeProduct(
    val spuId: Long? = null,
    val imgUrl: String? = null,
    val priceText: Long? = null
) : Parcelable
