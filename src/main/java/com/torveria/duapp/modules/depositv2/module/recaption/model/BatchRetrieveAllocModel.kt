/*
 * A Parcelable pair of a request id and a list of apply numbers, both nullable.
 */
package com.torveria.duapp.modules.depositv2.module.recaption.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BatchRetrieveAllocModel(
    var requestId: String?,
    var applyNoList: List<String>?
) : Parcelable
