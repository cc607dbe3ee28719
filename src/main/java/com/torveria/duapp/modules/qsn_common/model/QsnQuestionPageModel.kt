/*
 * Parcelable page pairing an id with a nullable, mutable list of questions.
 */
package com.torveria.duapp.modules.qsn_common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class QsnQuestionPageModel(
    val id: Long = 0,
    val questions: MutableList<QsnQuestionItemModel>? = null
): Parcelable
