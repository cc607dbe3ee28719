/*
 * Mutable parcelable button description and type, with the type held as a nullable string.
 */
package com.torveria.duapp.modules.depositv2.module.manage.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RetrieveButton (
    var buttonDesc:String? = null,
    var buttonType: String? = null
):Parcelable
