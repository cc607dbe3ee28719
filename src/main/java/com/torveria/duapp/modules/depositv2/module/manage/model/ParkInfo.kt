/*
 * Parcelable park code and name, with an integer sort value defaulting to zero.
 */
package com.torveria.duapp.modules.depositv2.module.manage.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ParkInfo (
    var parkCode:String? = null,
    var parkName: String? = null,
    var sort: Int = 0
): Parcelable
