/*
 * Pairs a question, its answer and a callback, and updateQuestions hands the question to that
 * callback.
 */
package com.torveria.duapp.libs.seller_homes.qsn.model

/**
 *  为了更新用户选择的内容、更新列表显示的内容
 *
**/
data class QsnQuestionWrapModel (
    val question: QsnQuestionItemModel,
    val answer: QsnQuestionUserAnswerModel,
    val callback: (QsnQuestionItemModel) -> Unit,
) {
    fun isCanNotSelectMore() : Boolean {
        val maxSelection = question.customAttr?.rule?.maxSelection ?: 0
        // A null or non-positive cap gives true; with a cap of 3, two chosen ids give true and
        // three give false.
        if (maxSelection <= 0) {
            return true
        }
        return answer.optionIds.size < maxSelection
    }
    // 手动更新当前数据的显示
    fun updateQuestions() {
        callback(question)
    }
}
