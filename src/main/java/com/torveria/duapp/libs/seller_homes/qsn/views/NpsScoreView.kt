/*
 * Shows a score-range caption above one row of tappable cells, one per integer from the question's
 * lowestScore to highestScore, and records the tapped value as the answer's score. onChanged
 * rebuilds the cells only when the count or the bound model changes, then calls updateSelection,
 * which marks the cell whose value equals answer.score. A tap writes the score, refreshes the
 * selection and calls updateQuestions on the model. It fires selectScoreCallback only when the
 * score actually changed.
 */
package com.torveria.duapp.libs.seller_homes.qsn.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.display.ScreenUtils
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.libs.seller_homes.R
import com.torveria.duapp.libs.seller_homes.common.extension.addViewToFrameLayout
import com.torveria.duapp.libs.seller_homes.common.extension.addViewToLinearLayout
import com.torveria.duapp.libs.seller_homes.common.extension.getString
import com.torveria.duapp.libs.seller_homes.common.extension.setThrottledClickListener
import com.torveria.duapp.modules.qsn_common.model.QsnQuestionWrapModel

/**
 * NPS评分View
 */
class NpsScoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val selectScoreCallback: (() -> Unit)? = null,
) : AbsModuleView<Any>(context, attrs) {

    /**
     * Index i holds the cell for score lowestScore + i, and updateSelection relies on that order.
     */
    val scoreViewList: MutableList<AppCompatTextView> = ArrayList()
    private val scoreRow = LinearLayout(context)
    private val scoreRangeText = AppCompatTextView(context)
    /**
     * Compared by identity to tell a new question object from a rebind of the same one.
     */
    private var boundModel: QsnQuestionWrapModel? = null


    init {
        val itemTitleView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }

        scoreRangeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
        scoreRangeText.setTextColor(0xFFA1A1B6.toInt())
        itemTitleView.addViewToLinearLayout(scoreRangeText, true)
        itemTitleView.addViewToLinearLayout(scoreRow, true, marginTop = ScreenUtils.dpToPx(16f))

        scoreRow.orientation = LinearLayout.HORIZONTAL
        addViewToFrameLayout(itemTitleView, true)
    }

    override fun onChanged(data: Any) {
        val wrapModel = data as QsnQuestionWrapModel
        val scores = wrapModel.question.scores ?: return
        // The range is inclusive, e.g. lowestScore 0 and highestScore 10 give 11 cells.
        val scoreSize = scores.highestScore - scores.lowestScore + 1

        scoreRangeText.text = scores.lowestScore.toString() + context.getString(R.string.seller_homes_qsn_nps_to) + scores.highestScore.toString() + context.getString(R.string.seller_homes_qsn_fens)

        // Cells are rebuilt when the count or the bound question differs. Otherwise the existing cells,
        // their texts and their click listeners stay as they are.
        if (scoreSize != scoreViewList.size || wrapModel !== boundModel) {
            boundModel = wrapModel
            scoreRow.removeAllViews()
            scoreViewList.clear()
            for (pos in 0 until scoreSize) {
                val value = scores.lowestScore + pos
                val scoreItemView = NpsScoreItemView(context, null, 0)
                scoreItemView.text = value.toString()
                // Zero width with weight 1 splits the row equally; every cell except the first
                // gets a 4dp start gap.
                scoreRow.addViewToLinearLayout(
                    scoreItemView,
                    width = ScreenUtils.dpToPx(0f),
                    weight = 1f,
                    marginStart = if (pos > 0) ScreenUtils.dpToPx(4f) else 0)
                scoreViewList.add(scoreItemView)
                scoreItemView.setThrottledClickListener {
                    // True when a different score is tapped; tapping the score already chosen
                    // keeps it and skips the callback.
                    val isSelectedScore = wrapModel.answer.score != value
                    wrapModel.answer.score = value
                    updateSelection(wrapModel)
                    wrapModel.updateQuestions()
                    if (isSelectedScore) {
                        selectScoreCallback?.invoke()
                    }
                }
            }
        }
        // Runs even when the cells are kept, so a score changed elsewhere is still shown.
        updateSelection(wrapModel)
    }

    fun updateSelection(wrapModel: QsnQuestionWrapModel) {
        val scores = wrapModel.question.scores ?: return
        // E.g. lowestScore 1 and score 3 select only the cell at index 2.
        scoreViewList.forEachIndexed { index, view ->
            view.isSelected = wrapModel.answer.score == scores.lowestScore + index
        }
    }
}
