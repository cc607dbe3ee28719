/*
 * Answer callback object that returns normally when the question's showToQuestions is null or
 * empty, and throws NullPointerException when it holds any entries.
 */
package com.torveria.duapp.modules.qsn_common.mixed

import com.torveria.duapp.modules.qsn_common.model.QsnQuestionItemModel

/**
 * 答题回调
 */
internal object NativeMixedQsnRepoQuestionAnswerCallback : (QsnQuestionItemModel) -> Unit {
    override fun invoke(question: QsnQuestionItemModel) {
        if (!question.showToQuestions.isNullOrEmpty()) {
            throw NullPointerException()
        }
    }
}
