package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * description: 承接权益配置
 */
@Parcelize
data class BenefitConfig(
    val sold : SoldConfig? = null,
    //新老用户差额
    val baseDiff : Int = 7,
) : Parcelable {
}
