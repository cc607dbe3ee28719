package com.torveria.duapp.modules.qsn_common.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.util.Pools
import androidx.core.view.children
import app.display.ScreenUtils
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.qsn_common.model.QsnQuestionWrapModel
import com.torveria.duapp.modules.qsn_common.widget.QsnLabelFlowLayout

/**
 * A choice question shown as labels: with multiSelect each tap toggles its option in the answer's
 * optionIds; otherwise one option at most is the answer's optionId (-1 when none).
 */
@SuppressLint("ViewConstructor")
class QsnLabelsView(context: Context, val multiSelect: Boolean) : QsnQuestionBaseView(context) {

    val flowLayout = QsnLabelFlowLayout(context, null, 0).apply {
        lineSpacing = ScreenUtils.dpToPx(10f)
        itemSpacing = ScreenUtils.dpToPx(10f)
    }

    /** Labels taken off on a rebind are reused; at most 100 are kept. */
    val viewPool = Pools.SimplePool<TextView>(100)

    init {
        addContentView(flowLayout)
        setPadding(paddingLeft, paddingTop, paddingRight, ScreenUtils.dpToPx(14f))
    }

    override fun onChanged(o: QsnQuestionWrapModel) {
        flowLayout.run {
            for (i in 0 until childCount) {
                viewPool.release(getChildAt(i) as TextView)
            }
            removeAllViews()
            centerInOneLine = !o.question.showTitle()
            o.question.options?.forEach { option ->
                val textView = viewPool.acquire() ?: AppCompatTextView(context).apply {
                    setBackgroundResource(R.drawable.qsn_label_bg)
                    setTextColor(ContextCompat.getColorStateList(context, R.color.qsn_label_text))
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dpToPx(12f).toFloat())
                    setPadding(ScreenUtils.dpToPx(16f), ScreenUtils.dpToPx(6f), ScreenUtils.dpToPx(16f), ScreenUtils.dpToPx(6f))
                    maxLines = 1
                }
                textView.text = option.title
                textView.isSelected = o.answer.optionIds.contains(option.id)
                addView(textView)
                textView.setDefaultClickListener {
                    val checked = o.answer.optionIds.contains(option.id)
                    if (multiSelect) {
                        textView.isSelected = !checked
                        if (checked) o.answer.optionIds.remove(option.id) else o.answer.optionIds.add(option.id)
                    } else {
                        children.forEach { it.isSelected = false }
                        if (!checked) {
                            o.answer.optionId = option.id
                            textView.isSelected = true
                        } else {
                            o.answer.optionId = -1
                        }
                    }
                    notifyAnswerChanged()
                }
            }
        }
    }
}
