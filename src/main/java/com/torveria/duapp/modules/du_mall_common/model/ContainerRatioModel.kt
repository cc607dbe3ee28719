package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable

import com.torveria.duapp.NoArgSupport

import kotlinx.android.parcel.Parcelize

/**
 *@Note: 容器盒子占比
 */
@NoArgSupport
@Parcelize
data class ContainerRatioModel(
    val ratio: Int
) : Parcelable
