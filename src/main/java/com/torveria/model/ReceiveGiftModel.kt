/*
 * Wraps an optional DisplayStyle in a Parcelable value, null by default.
 */
package com.torveria.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
   data class ReceiveGiftModel(
       val displayStyle: DisplayStyle? = null
) : Parcelable
