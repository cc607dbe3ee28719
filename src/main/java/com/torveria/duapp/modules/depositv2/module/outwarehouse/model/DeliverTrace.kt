package com.torveria.duapp.modules.depositv2.module.outwarehouse.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The latest logistics step of a retrieve order: its node text and time, as the retrieve detail's
 * logistics row (MFSRetrieveDetailLogisticsView) shows them.
 */
@Parcelize
data class DeliverTrace(
    val node: String? = null,
    val time: String? = null
) : Parcelable
