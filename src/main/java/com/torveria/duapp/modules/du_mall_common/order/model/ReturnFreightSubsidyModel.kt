/*
 * Holds nullable icon, title, desc and url strings, each defaulting to null, and is Parcelable
 * through @Parcelize.
 */
package com.torveria.duapp.modules.du_mall_common.order.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ReturnFreightSubsidyModel(
    val icon: String? = null,
    val title: String? = null,
    val desc: String? = null,
    val url: String? = null
) : Parcelable
