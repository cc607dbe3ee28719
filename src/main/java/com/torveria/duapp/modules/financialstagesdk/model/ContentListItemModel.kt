/*
 * Nullable text and color pair, made Parcelable by the implementation @Parcelize generates.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ContentListItemModel(
    val text: String? = null,
    val color: String? = null,
) : Parcelable
