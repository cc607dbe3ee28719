package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 *@Note: 发货包装货运描述
 */
@Parcelize
data class ConsignmentRequestModel(
    val weight: Float? = null,
    val length: Int? = null,
    var width: Int? = null,
    var height: Int? = null,
    var volumeSwitch: Boolean? = false// 是否采用体积标准
) : Parcelable
