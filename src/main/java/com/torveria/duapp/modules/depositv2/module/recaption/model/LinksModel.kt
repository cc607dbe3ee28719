package com.torveria.duapp.modules.depositv2.module.recaption.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * desc:JfValidateAlert
 *
 */
@Parcelize
data class LinksModel(
    val startIndex: Int,
    val length: Int,
    val color: String?,
    val overbold: Boolean,// 是否加粗
    val click: Boolean// 是否有点击跳转
) : Parcelable {


}
