/*
 * Parcelable score-range settings for a question: an id, lowest and highest scores, and optional
 * remarks for each end.
 */
package com.torveria.duapp.modules.qsn_common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class QsnQuestionScoreModel(
    val id: Long = 0L,
    val lowestScore: Int = 0,
    val highestScore: Int = 0,

    val lowestScoreRemark: String? = null,
    val highestScoreRemark: String? = null,
) : Parcelable
