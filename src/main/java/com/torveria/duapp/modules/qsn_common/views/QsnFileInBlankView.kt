package com.torveria.duapp.modules.qsn_common.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.display.ScreenUtils
import app.utils.LengthLimitFilter
import com.torveria.duapp.common.extension.addOnTextChangedListener
import com.torveria.duapp.modules.qsn_common.databinding.LayoutQsnViewFillInBlankBinding
import com.torveria.duapp.modules.qsn_common.model.QsnQuestionWrapModel

/**
 * A fill-in-the-blank question: every edit is the answer's content. The input holds at most the
 * question's answerMaxLen characters (600 when it gives none).
 */
@SuppressLint("ClickableViewAccessibility")
class QsnFileInBlankView(context: Context, attrs: AttributeSet? = null) :
    QsnQuestionBaseView(context, attrs) {

    // Assigned in createViewBinding, which the super constructor calls; FileInBlankTouchListener reads it.
    lateinit var binding: LayoutQsnViewFillInBlankBinding

    override fun createViewBinding(inflater: LayoutInflater, root: ViewGroup?, attach: Boolean): ViewBinding? {
        binding = LayoutQsnViewFillInBlankBinding.inflate(inflater, root, false)
        return binding
    }

    init {
        binding.inputEditText.setOnTouchListener(FileInBlankTouchListener(this))
        binding.inputEditText.addOnTextChangedListener { text, _, _, _ ->
            data?.answer?.content = text.toString()
            notifyAnswerChanged()
        }
        setPadding(paddingLeft, ScreenUtils.dpToPx(14f), paddingRight, ScreenUtils.dpToPx(20f))
        binding.inputEditText.filters = arrayOf(LengthLimitFilter(600))
    }

    override fun onChanged(o: QsnQuestionWrapModel) {
        binding.inputEditText.hint = o.question.title
        val maxLength = if (o.question.answerMaxLen > 0) o.question.answerMaxLen else 600
        binding.inputEditText.filters = arrayOf(LengthLimitFilter(maxLength))
    }
}
