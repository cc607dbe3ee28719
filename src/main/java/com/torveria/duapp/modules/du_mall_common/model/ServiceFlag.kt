package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Description: 小服务标点数据类
 */
@Parcelize
data class ServiceFlag(val sort: Int, val flagCode: String?,
                       val flagName: String?, val url: String?) : Parcelable
