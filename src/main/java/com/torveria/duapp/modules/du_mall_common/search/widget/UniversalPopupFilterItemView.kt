/*
 * A single-line, end-ellipsized text view for one filter option, sized by LayoutSize at itemWidth
 * by 36 and drawn on a rounded background. As a ValueObserver, update takes a FilterItemModel,
 * shows its text and recolors the background and text depending on whether the item is selected.
 */
package com.torveria.duapp.modules.du_mall_common.search.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.torveria.duapp.common.component.module.ValueObserver
import com.torveria.duapp.modules.du_mall_common.filter.model.FilterItemModel
import com.torveria.duapp.modules.du_mall_common.utils.DesignWidthUtils
import com.torveria.duapp.modules.du_mall_common.utils.LayoutSize

class UniversalPopupFilterItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val itemWidth: Int = 0
) :
    AppCompatTextView(context, attrs, defStyleAttr), ValueObserver<Any?> {

    /**
     * One drawable per view, recolored in place on each update.
     */
    private val background = GradientDrawable().apply {
        cornerRadius = DesignWidthUtils.scaleWidthDefault(2, 3, false).toFloat()
    }

    init {
        LayoutSize(itemWidth, 36).apply {
            setPaddingRect(this@UniversalPopupFilterItemView, 0, 0, 0, 0)
            setTextSize2(this@UniversalPopupFilterItemView, 14)
            layoutParams = createMarginLayoutParams(this@UniversalPopupFilterItemView)
        }
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
        ellipsize = TextUtils.TruncateAt.END
        maxLines = 1
    }

    override fun update(item: Any?) {
        // Any argument that is not a FilterItemModel, null included, makes this cast throw.
        val data = item as FilterItemModel
        text = data.text
        // The selected fill has alpha 0x0D, so it is almost clear; the unselected fill has alpha
        // 0xB2.
        val color = if (data.isSelected) 0x0D01C2C3 else 0xB2F1F1F5.toInt()
        background.setColor(color)
        setBackground(background)
        // The selected text color equals the default selectedTextColor in FilterItemStyleConfig.
        val textColor = if (data.isSelected) 0xFF16A5AF.toInt() else 0xFF14141A.toInt()
        setTextColor(textColor)
    }
}
