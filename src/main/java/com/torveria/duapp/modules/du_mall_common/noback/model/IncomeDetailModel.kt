/*
 * Parcelable wrapper around a single optional helpTag, which is null unless supplied.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class IncomeDetailModel(val helpTag: PoundageExpenseShowRuleDtoModel? = null) : Parcelable
