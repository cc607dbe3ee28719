package com.torveria.duapp.modules.qsn_common.views

import android.content.Context
import android.util.AttributeSet
import com.torveria.duapp.modules.qsn_common.model.QsnQuestionWrapModel

/**
 * A question row: it edits the answer of its QsnQuestionWrapModel and reports each change through
 * the model's callback (the view model then re-evaluates the shown questions).
 */
open class QsnQuestionBaseView(context: Context, attrs: AttributeSet? = null) :
    QsnBaseView<QsnQuestionWrapModel>(context, attrs) {

    /** Reports the answer change; nothing is reported before data is bound. */
    fun notifyAnswerChanged() {
        data?.updateQuestions()
    }
}
