/*
 * Holds an optional operationSpmObject string and can be passed through Android Parcels.
 */
package com.torveria.duapp.modules.du_mall_account.model

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class TaskCenterInfoExtInfo(
    val operationSpmObject: String? = null
): Parcelable
