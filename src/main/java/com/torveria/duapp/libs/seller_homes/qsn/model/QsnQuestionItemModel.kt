/*
 * Parcelable question with its type, answer length, options, scores and show-to or show-from links
 * to other questions.
 */
package com.torveria.duapp.libs.seller_homes.qsn.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class QsnQuestionItemModel(
    val id: Long = 0,
    val title: String? = null,
    val customAttr: QsnQuestionItemCustomAttrModel? = null,
    val questionType: Int = 0,
    val answerMaxLen: Int = 0,
    val showToQuestions: List<Long>? = null,
    val showFromQuestions: QsnQuestionShowFromQuestionsModel? = null,
    val options: List<QsnQuestionOptionModel>? = null,
    val scores: QsnQuestionScoreModel? = null
) : Parcelable {
    /**
     * The title shows only if it is non-blank and no rule hides it. A default rule gives false,
     * since hideQuestionTitle defaults to true, while a null customAttr or rule shows it.
     */
    fun showTitle(): Boolean {
        val rule = customAttr?.rule
        if (customAttr == null || rule == null || !rule.hideQuestionTitle) {
            if (!title.isNullOrBlank()) {
                return true
            }
        }
        return false
    }
}
