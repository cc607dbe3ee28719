/*
 * Bundles a nullable logic string with a nullable list of question-and-option conditions, as a
 * parcelable.
 */
package com.torveria.duapp.libs.seller_homes.qsn.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class QsnQuestionShowFromQuestionsModel(
    val logic: String? = null,
    val condition: List<QsnQuestionShowFromQuestionsConditionModel>? = null
):Parcelable
