/*
 * Holds the display rule for a poundage expense: show flag, title, type, content and position,
 * each nullable and null by default.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Unlike the other models here, every field is a var, so an instance can be changed after it is
 * built.
 */
@Parcelize
data class PoundageExpenseShowRuleDtoModel(
    var showFlag: Boolean? = null,
    var showTitle: String? = null,
    var showType: Int? = null,
    var showContent: String? = null,
    var showPosition: Int? = null,
) : Parcelable
