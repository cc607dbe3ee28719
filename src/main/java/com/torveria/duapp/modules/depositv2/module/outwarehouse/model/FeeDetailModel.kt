package com.torveria.duapp.modules.depositv2.module.outwarehouse.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @Description 其他费用说明
 */
@Parcelize
data class FeeDetailModel(
    val detailTips: String?,
    val feeItemList: List<FeeItem>?
) : Parcelable
