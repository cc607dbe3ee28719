/*
 * Parcelable holder for bizNo and uniqueCode; both default to null, so it can be built with no
 * arguments.
 */
package com.torveria.duapp.modules.depositv2.module.inwarehouse.model

import android.os.Parcelable

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel

import kotlinx.android.parcel.Parcelize

@IsNotNetModel
@Parcelize
data class DistributionRequestModel(

    var bizNo: String? = null,

    var uniqueCode: String? = null

) : Parcelable
