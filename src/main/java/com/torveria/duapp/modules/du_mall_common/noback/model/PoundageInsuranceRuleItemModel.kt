package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 退货险规则项
 */
@Parcelize
data class PoundageInsuranceRuleItemModel(
  val maxReturnInsuranceFee: Long = Long.MAX_VALUE,
  val minReturnInsuranceFee: Long = 0L,
  val returnInsuranceRate: Int = 0
) : Parcelable
