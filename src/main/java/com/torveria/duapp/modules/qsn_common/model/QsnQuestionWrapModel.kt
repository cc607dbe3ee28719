/*
 * Bundles a question, its answer and a callback; isCanNotSelectMore compares chosen options with
 * the rule's limit, and updateQuestions passes the question to the callback.
 */
package com.torveria.duapp.modules.qsn_common.model

data class QsnQuestionWrapModel(
    val question: QsnQuestionItemModel,
    val answer: QsnQuestionUserAnswerModel,
    val callback: (QsnQuestionItemModel) -> Unit,
) {
    /**
     * 是否可以继续选择多个，
     * true: 仍然可以选择
     * false: 达到最大选择上限
     */
    fun isCanNotSelectMore(): Boolean {
        val maxSelection = question.customAttr?.rule?.maxSelection ?: 0
        // With maxSelection 3 and two option ids chosen, 2 < 3 gives true; a missing or zero limit
        // also gives true.
        return if (maxSelection > 0) {
            answer.optionIds.size < maxSelection
        } else {
            true
        }
    }

    /**更新数据， */
    fun updateQuestions() {
        callback.invoke(question)
    }
}
