/*
 * Parcelable wrapper for an optional feed product config plus a flag marking it as the default.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MallConfigModel(
    val feedsProduct: ProductConfig? = null,
    val isDefault: Boolean = false
) : Parcelable
