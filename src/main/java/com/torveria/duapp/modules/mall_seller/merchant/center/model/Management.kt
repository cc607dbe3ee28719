/*
 * Holds a title, redirect text and URL, and a hint flag that defaults to false.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Management(
    val hintInfoStatus: Boolean = false,
    val redirectText: String? = null,
    val redirectUrl: String? = null,
    val title: String? = null
) : Parcelable
