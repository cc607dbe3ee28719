package com.torveria.duapp.modules.depositv2.module.outwarehouse.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @Description 出库页面选择配送方式提示
 */
@Parcelize
data class JfRetrieveBar(
    val title: String?,
    val expressWay: String?
) : Parcelable
