/*
 * Parcelable condition naming one question id and an optional list of its option ids.
 */
package com.torveria.duapp.modules.qsn_common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class QsnQuestionShowFromQuestionsConditionModel(
    val questionId: Long = 0L,
    val optionIds: List<Long>? = null
) : Parcelable
