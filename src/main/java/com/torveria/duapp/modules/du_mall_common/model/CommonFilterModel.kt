package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 描述：通用筛选数据类
 */
@Parcelize
data class CommonFilterModel(
        val name: String? = null, //名称
        val key: String? = null, //key
        val value: String? = null //value
) : Parcelable
