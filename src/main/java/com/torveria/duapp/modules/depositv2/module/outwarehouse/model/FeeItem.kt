package com.torveria.duapp.modules.depositv2.module.outwarehouse.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @Description 其他费用说明条目
 */
@Parcelize
data class FeeItem(
    val fees: List<RetrieveFee>?,
    val desc: String?,
    val num: Int,
    val properties: String?,
    val title: String?,
    val totalFeeAmount: Long,//金额
    val uniqueCode: String?
) : Parcelable
