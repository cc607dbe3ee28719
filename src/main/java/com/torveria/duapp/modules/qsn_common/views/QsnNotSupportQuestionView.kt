package com.torveria.duapp.modules.qsn_common.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.debug.EnvFlags
import com.torveria.duapp.modules.qsn_common.model.QsnQuestionWrapModel

/**
 * A question whose type has no row of its own: it names the type, visibly only in debug builds.
 */
class QsnNotSupportQuestionView(context: Context, attrs: AttributeSet? = null) :
    QsnQuestionBaseView(context, attrs) {

    val messageView = AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        setTextColor(Color.RED)
    }

    init {
        addContentView(messageView, gravity = Gravity.CENTER)
    }

    override fun onChanged(o: QsnQuestionWrapModel) {
        messageView.visibility = if (EnvFlags.enabled) View.VISIBLE else View.GONE
        messageView.text = "不支持的问题类型，questionType: ${o.question.questionType}"
    }
}
