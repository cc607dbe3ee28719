package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/*
 * 包裹的一个tab数据
 */
@Parcelize
data class PackageItem(
        val tabName: String?,
        val expressNo: String?,
        val expressType: String?,
) : Parcelable
