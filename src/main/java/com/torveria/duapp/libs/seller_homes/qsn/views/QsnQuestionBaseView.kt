/*
 * Base for question views that adds notifyAnswerChanged, which reports edits through the wrapped
 * model's callback.
 */
package com.torveria.duapp.libs.seller_homes.qsn.views

import android.content.Context
import android.util.AttributeSet
import com.torveria.duapp.modules.qsn_common.model.QsnQuestionWrapModel

open class QsnQuestionBaseView(context: Context, attrs: AttributeSet? = null) :
    QsnBaseView<QsnQuestionWrapModel>(context, attrs) {
    /**
     * 通知回答变化
     */
    fun notifyAnswerChanged() {
        // Nothing is sent while data is null. The callback receives the question, not the answer.
        data?.apply {
            callback.invoke(question)
        }
    }
}
