package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 手续费上下限及限制类型
 */
@Parcelize
data class PoundageLimitDtoModel(var min:Long,var max:Long,var limitType:FeeLimitType?):
  Parcelable
