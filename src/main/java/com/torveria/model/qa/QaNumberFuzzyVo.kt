/*
 * Parcelable count, with text fields for a fuzzy or formatted display.
 */
package com.torveria.model.qa

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * num defaults to 0 but fuzzyStartNum to null.
 */
@Parcelize
data class QaNumberFuzzyVo(
    val num: Int? = 0,
    val fuzzyText: String? = null,
    val formatText: String? = null, //格式文案
    val fuzzyStartNum: Int? = null //模糊范围开始数
) : Parcelable
