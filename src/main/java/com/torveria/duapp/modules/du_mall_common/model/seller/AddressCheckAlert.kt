/*
 * Holds an optional title and content pair, each defaulting to null, which can be passed in a
 * Parcel.
 */
package com.torveria.duapp.modules.du_mall_common.model.seller

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AddressCheckAlert(
    val title: String? = null,
    val content: String? = null
) : Parcelable
