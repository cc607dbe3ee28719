/*
 * Parcelable display rule pairing a logic string with an optional list of question-and-option
 * conditions.
 */
package com.torveria.duapp.modules.qsn_common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class QsnQuestionShowFromQuestionsModel(
    val logic: String? = null,
    val condition: List<QsnQuestionShowFromQuestionsConditionModel>? = null,
) : Parcelable
