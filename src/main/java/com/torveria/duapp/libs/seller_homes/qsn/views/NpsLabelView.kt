/*
 * Shows a question's options as a wrapping set of labels that the user toggles to build a
 * multi-select answer. On each bind, onChanged moves the current labels into a pool and clears the
 * flow layout. It then adds one label per option, reusing a pooled TextView when one is available
 * and building and styling a new one otherwise. The selection is stored in the answer's optionIds
 * list of the bound QsnQuestionWrapModel. Each label's selected state and bold typeface are
 * derived from that list on bind and are changed together with it on click.
 */
package com.torveria.duapp.libs.seller_homes.qsn.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.util.Pools
import app.display.ScreenUtils
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.seller_homes.R
import com.torveria.duapp.libs.seller_homes.common.extension.addViewToFrameLayout
import com.torveria.duapp.libs.seller_homes.common.extension.getString
import com.torveria.duapp.libs.seller_homes.common.extension.setThrottledClickListener
import com.torveria.duapp.modules.qsn_common.model.QsnQuestionWrapModel
import com.torveria.duapp.libs.seller_homes.qsn.widget.QsnLabelFlowLayout

/**
 * NPS标签多选View
 */
class NpsLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AbsModuleView<Any>(context, attrs) {

    private val labelLayout = QsnLabelFlowLayout(context)
    /**
     * Holds label TextViews between binds; once 100 are pooled, further released views are not
     * kept.
     */
    private val viewPool = Pools.SimplePool<TextView>(100)

    init {
        labelLayout.lineSpacing = ScreenUtils.dpToPx(12f)
        labelLayout.itemSpacing = ScreenUtils.dpToPx(12f)

        addViewToFrameLayout(labelLayout, true)
        setPadding(paddingLeft, ScreenUtils.dpToPx(12f), paddingRight, paddingBottom)
    }

    override fun onChanged(data: Any) {
        val wrapModel = data as QsnQuestionWrapModel
        // Children are released into the pool before removeAllViews, because after it childCount
        // is zero and the views can no longer be reached.
        for (index in 0 until labelLayout.childCount) {
            (labelLayout.getChildAt(index) as TextView).also(viewPool::release)
        }
        labelLayout.removeAllViews()
        // A null options list leaves the layout empty.
        wrapModel.question.options?.forEach { option ->
            val tv = viewPool.acquire() ?: AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                setPadding(
                    ScreenUtils.dpToPx(10f),
                    ScreenUtils.dpToPx(6f),
                    ScreenUtils.dpToPx(10f),
                    ScreenUtils.dpToPx(6f)
                )
                setTextColor(
                    AppCompatResources.getColorStateList(
                        context,
                        R.color.colorHint
                    )
                )
                setBackgroundResource(R.drawable.seller_homes_qsn_label_bg)
                maxLines = 1
                gravity = Gravity.CENTER
            }
            tv.text = option.title
            // Pooled views keep whatever state they had before, so selection and typeface are set
            // on every bind, not only on new views.
            val isSelected = wrapModel.answer.optionIds.contains(option.id)
            tv.isSelected = isSelected
            tv.setTypeface(if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
            labelLayout.addView(tv)
            tv.setThrottledClickListener {
                val nextSelectState = !wrapModel.answer.optionIds.contains(option.id)
                // Deselecting is always applied. Selecting is refused with a toast quoting the
                // rule's maxSelection when isCanNotSelectMore() returns false; otherwise the view
                // state and optionIds change together.
                if (nextSelectState && !wrapModel.isCanNotSelectMore()) {
                    ToastUtils.showToast(
                        context.getString(R.string.seller_homes_qsn_max_selection_it) +
                                wrapModel.question.customAttr?.rule?.maxSelection +
                                context.getString(R.string.seller_homes_qsn_option_text_it)
                    )
                } else {
                    tv.isSelected = nextSelectState
                    tv.setTypeface(if (nextSelectState) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
                    if (nextSelectState) {
                        wrapModel.answer.optionIds.add(option.id)
                    } else {
                        wrapModel.answer.optionIds.remove(option.id)
                    }
                }
            }
        }
    }
}
