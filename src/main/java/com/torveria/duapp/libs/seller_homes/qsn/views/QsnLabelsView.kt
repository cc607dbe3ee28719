/*
 * Renders a question's options as tappable labels in a flow layout and records taps into the
 * wrapped answer model. Each onChanged call moves the existing labels into a pool and builds one
 * label per option. It sets each label's selection from the answer. A tap then edits
 * answer.optionIds in multi-select mode or answer.optionId in single-select mode, updates the
 * label selection, and calls notifyAnswerChanged so the base callback receives the question.
 */
package com.torveria.duapp.libs.seller_homes.qsn.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.util.Pools
import androidx.core.view.children
import com.melnetec.seller.R
import com.torveria.duapp.libs.seller_homes.common.extension.addViewToFrameLayout
import com.torveria.duapp.libs.seller_homes.common.extension.setThrottledClickListener
import com.torveria.duapp.modules.qsn_common.model.QsnQuestionWrapModel
import com.torveria.duapp.libs.seller_homes.qsn.widget.QsnLabelFlowLayout
import app.display.ScreenUtils

@SuppressLint("ViewConstructor")
class QsnLabelsView(context: Context, val multiSelect: Boolean) : QsnQuestionBaseView(context) {

    val flowLayout = QsnLabelFlowLayout(context).apply {
        lineSpacing = ScreenUtils.dp(10f)
        itemSpacing = ScreenUtils.dp(10f)
    }
    /**
     * Holds up to 100 detached labels for reuse. Releases beyond that capacity are dropped, and
     * releasing the same view twice throws IllegalStateException.
     */
    val viewPool = Pools.SimplePool<TextView>(100)

    init {
        addViewToFrameLayout(flowLayout, wrap = true)
        setPadding(paddingLeft, paddingTop, paddingRight, ScreenUtils.dp(14f))
    }

    override fun onChanged(data: QsnQuestionWrapModel) {
        flowLayout.run {
            for (i in 0 until childCount) {
                // Children are pooled before removeAllViews. A pooled label keeps its background,
                // color, size and padding, so only its text, selection and listener are reset
                // below.
                viewPool.release(getChildAt(i) as TextView)
            }
            removeAllViews()
            // Single-line centering is requested only when the question hides its title.
            centerInOneLine = !data.question.showTitle()
            // A null options list leaves the layout empty.
            data.question.options?.forEach { optionModel ->
                val textView = viewPool.acquire() ?: AppCompatTextView(context).apply {
                    setBackgroundResource(R.drawable.sh_rect_btn_bg_f2f4f6_radius_4)
                    setTextColor(ContextCompat.getColorStateList(context, R.color.selector_tv_main_brand_primary_orange_t3))
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dp(12f).toFloat())
                    setPadding(ScreenUtils.dp(16f), ScreenUtils.dp(6f), ScreenUtils.dp(16f), ScreenUtils.dp(6f))
                    maxLines = 1
                }
                textView.run {
                    text = optionModel.title
                    // The initial selection is read from answer.optionIds, or answer.optionId in single-select mode.
                    isSelected = if (multiSelect) data.answer.optionIds.contains(optionModel.id) else data.answer.optionId == optionModel.id
                    // Inside textView.run, addView and children resolve to flowLayout because
                    // TextView has neither, while the click listener attaches to the label itself.
                    addView(textView)
                    setThrottledClickListener {
                        // The state is re-read from the answer at tap time rather than taken from
                        // the label's isSelected.
                        val answerChecked = if (multiSelect) data.answer.optionIds.contains(optionModel.id) else data.answer.optionId == optionModel.id
                        if (multiSelect) {
                            textView.isSelected = !answerChecked
                            if (answerChecked) {
                                data.answer.optionIds.remove(optionModel.id)
                            } else {
                                data.answer.optionIds.add(optionModel.id)
                            }
                        } else {
                            // Single-select example: with optionId 3, tapping option 5 clears all
                            // labels, stores 5 and selects that label. Tapping option 3 again
                            // clears all labels and stores -1, meaning nothing is chosen.
                            children.forEach {
                                it.isSelected = false
                            }
                            if (!answerChecked) {
                                data.answer.optionId = optionModel.id
                                textView.isSelected = true
                            } else {
                                data.answer.optionId = -1
                            }
                        }
                        notifyAnswerChanged()
                    }
                }
            }
        }
    }

}
