/*
 * Parcelable holder of a rule id, survey id, display index and optional collected string, all
 * defaulted.
 */
package com.torveria.duapp.modules.du_mall_common.model.mall

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NpsPointResponse(
    val collectData: String? = null,
    val displayIndex: Int = 0,
    val ruleId: Long = 0,
    val surveyId: Long = 0
):Parcelable
