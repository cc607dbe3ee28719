/*
 * Parcelable question record holding title, rule attributes, options, scores and cross-question
 * visibility links.
 */
package com.torveria.duapp.modules.qsn_common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class QsnQuestionItemModel(
    val id: Long = 0L,
    val title: String? = null,
    val customAttr: QsnQuestionItemCustomAttrModel? = null,
    val questionType: Int = 0,
    val answerMaxLen: Int = 0,
    val showToQuestions: MutableList<Long>? = null,
    val showFromQuestions: QsnQuestionShowFromQuestionsModel? = null,
    val options: MutableList<QsnQuestionOptionModel>? = null,
    val scores: QsnQuestionScoreModel? = null,
): Parcelable {

    fun showTitle(): Boolean {
        // A null customAttr or rule gives null, which is not true, so a non-blank title then
        // shows.
        return customAttr?.rule?.hideQuestionTitle != true && !title.isNullOrBlank()
    }

}
