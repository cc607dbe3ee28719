package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 手续费文案
 *
 */
@Parcelize
data class PoundageTextInfoModel(
    var bidName: String? = null,
    val havePoundageActivity: Boolean? = null,
    val poundagePercentText: String? = null,    // 手续费比例文案
    val poundageActivityCountDownText: String? = null, //手续费活动生效中文案
    val poundageLayerPoundagePercentText: String? = null,  //层级佣金，降低手续费文案
    val poundageActivityTimeText: String? = null// 手续费优惠时间文案
) : Parcelable
