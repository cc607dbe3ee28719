package com.torveria.duapp.modules.depositv2.module.outwarehouse.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @Description 快递信息
 */
@Parcelize
data class ExpressInfoModel(
    val expressType: String?,
    val expressTypeName: String?,
    val expressNo: String?,
    val expressNoTip: String?
) : Parcelable
