/*
 * Provides a free-text blank answer: one input whose hint is the question title, whose length cap
 * follows the question, and whose every edit is copied into the bound answer. The listeners and a
 * default 600-character filter are installed once in init; onChanged only changes the hint and the
 * filter.
 */
package com.torveria.duapp.libs.seller_homes.qsn.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.display.ScreenUtils
import app.utils.LengthLimitFilter
import com.torveria.duapp.common.extension.addOnTextChangedListener
import com.torveria.duapp.libs.seller_homes.R
import com.torveria.duapp.libs.seller_homes.databinding.LayoutQsnViewFillInBlankBinding
import com.torveria.duapp.modules.qsn_common.model.QsnQuestionWrapModel

/**
 * @description : 填空：文件填空
 */
@SuppressLint("ClickableViewAccessibility")
class QsnFileInBlankView(context: Context, attrs: AttributeSet?) :
    QsnQuestionBaseView(context, attrs) {
    // Assigned in createViewBinding, which runs from the super constructor
    lateinit var binding: LayoutQsnViewFillInBlankBinding

    init {
        // Touch handling is passed to QsnFillInBlankTouchListener, which receives this view.
        binding.secondBlankInput.setOnTouchListener(QsnFillInBlankTouchListener(this))

        // Each text change is written to answer.content when the current data is a
        // QsnQuestionWrapModel, and notifyAnswerChanged is then called; with other data, only the
        // notification happens.
        binding.secondBlankInput.let { secondBlankInput ->
            secondBlankInput.addOnTextChangedListener(
                onTextChanged = { text, start, before, count ->
                    (data as? QsnQuestionWrapModel?)?.answer?.content = text.toString()
                    notifyAnswerChanged()
                },
            )
        }
        setPadding(paddingLeft, ScreenUtils.dpToPx(14f), paddingRight, ScreenUtils.dpToPx(20f))
        binding.secondBlankInput.filters = arrayOf(LengthLimitFilter(600))
    }

    override fun onChanged(data: QsnQuestionWrapModel) {
        val dataModel = data as QsnQuestionWrapModel
        binding.secondBlankInput.hint = dataModel.question.title
        // A non-positive answerMaxLen falls back to 600, e.g. 0 gives 600 and 200 gives 200.
        var answerMaxLength =
            if (dataModel.question.answerMaxLen > 0) dataModel.question.answerMaxLen else 600
        // Assigning filters replaces the whole array, so the filter set in init is dropped.
        binding.secondBlankInput.filters = arrayOf(LengthLimitFilter(answerMaxLength))
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToRoot: Boolean,
    ): ViewBinding? {
        // The layout is inflated without attaching it to viewGroup; the binding is stored for init
        // and also returned.
        binding =
            LayoutQsnViewFillInBlankBinding.bind(
                inflater.inflate(
                    R.layout.layout_qsn_view_fill_in_blank,
                    viewGroup,
                    false
                )
            )
        return binding
    }

    companion object {
        /** Read by QsnFillInBlankTouchListener. */
        const val ZERO = 0
    }
}
