package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * description:多包裹信息
 */
@Parcelize
data class MultiPackageInfo(
    val hasMultiPackage: Boolean, // 是否为多包裹
    val multiPackageItems: List<PackageItem>?, // 包裹级别信息
    val totalPackageNum: Int, // 总包裹数
    val sendPackageNum: Int // 已发出包裹数
) : Parcelable
