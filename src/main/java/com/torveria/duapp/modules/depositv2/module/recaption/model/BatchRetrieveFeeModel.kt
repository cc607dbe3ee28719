/*
 * A Parcelable wrapper around a list of RetrieveFee entries, which is null when created without
 * arguments.
 */
package com.torveria.duapp.modules.depositv2.module.recaption.model

import android.os.Parcelable
import com.torveria.duapp.modules.depositv2.module.outwarehouse.model.RetrieveFee
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BatchRetrieveFeeModel(var fees: List<RetrieveFee>? = null) : Parcelable
