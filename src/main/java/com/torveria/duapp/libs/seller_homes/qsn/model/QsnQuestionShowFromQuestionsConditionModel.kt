/*
 * Pairs one question id with a nullable list of option ids, as a parcelable.
 */
package com.torveria.duapp.libs.seller_homes.qsn.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class QsnQuestionShowFromQuestionsConditionModel(
    val questionId: Long = 0,
    val optionIds: List<Long>? = null
):Parcelable
