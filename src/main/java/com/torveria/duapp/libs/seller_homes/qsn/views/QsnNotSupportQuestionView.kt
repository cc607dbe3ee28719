/*
 * Shows a centered red message reporting the question's questionType, created once as a field and
 * updated in onChanged.
 */
package com.torveria.duapp.libs.seller_homes.qsn.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.torveria.duapp.libs.seller_homes.common.extension.addViewToFrameLayout
import com.torveria.duapp.modules.qsn_common.model.QsnQuestionWrapModel
import app.debug.EnvFlags

class QsnNotSupportQuestionView(context: Context, attrs: AttributeSet? = null) :
    QsnQuestionBaseView(context, attrs) {

    val messageView = AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        setTextColor(Color.RED)
    }

    init {
        addViewToFrameLayout(messageView, gravity = Gravity.CENTER)
    }

    override fun onChanged(data: QsnQuestionWrapModel) {
        messageView.run {
            // The text is filled in on every call but is shown only when EnvFlags.enabled is true;
            // otherwise the view is GONE and takes no space.
            visibility = if (EnvFlags.enabled) View.VISIBLE else View.GONE
            text = "不支持的问题类型，questionType: ${data.question.questionType}"
        }
    }


}
