package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 退货险规则列表
 */
@Parcelize
data class PoundageInsuranceRuleModel(val returnInsuranceRuleList: List<PoundageInsuranceRuleItemModel>? = null) :
  Parcelable
