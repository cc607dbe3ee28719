/*
 * Parcelable answer rules for one question: required flag and message, selection bounds and option
 * shuffling, with title hiding on by default.
 */
package com.torveria.duapp.libs.seller_homes.qsn.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class QsnQuestionItemCustomAttrRuleModel(
    val required: Boolean = false,
    val hideQuestionTitle: Boolean = true,
    val requiredMessage: String? = null,
    val minSelection: Int = 0,
    val maxSelection: Int = 0,
    val optionRandom: Boolean = false
) : Parcelable
