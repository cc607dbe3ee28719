/*
 * Mutable parcelable key, value and unit; SizeSelectModel changes value in place.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class SizeItem(
    var key: String? = null,
    var value: String? = null,
    var unit: String? = null
) : Parcelable
