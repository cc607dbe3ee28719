package com.torveria.duapp.modules.depositv2.module.outwarehouse.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @description BaseInfoModel 基础信息模型
 */
@Parcelize
data class BaseInfoModel(
    val createTime: Long?,
    val cancelTime: Long?,
    val sendTime: Long?,
    val expressNo: String?,
    val flowNoList: List<String>?,
    val payLogNum: String?,
    val payTime: Long?,
    val warehouseZoneCode: String?,
    val warehouseZoneName: String?,
) : Parcelable
