/*
 * A rounded, single-text filter chip whose text and selected state come from
 * model.screenModelInfo. setData swaps between two prebuilt backgrounds and sets the text's
 * selected state and fake bold to match. init styles the text and sets a third background, which
 * stays visible until the first setData call. The chip has no arrow.
 */
package com.torveria.duapp.modules.du_mall_common.filter.label

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.filter.model.FilterGroupModel
import com.torveria.duapp.modules.du_mall_common.utils.DesignWidthUtils
import com.torveria.duapp.modules.du_mall_common.utils.addToLinearLayout
import com.torveria.duapp.modules.du_mall_common.utils.createGradientDrawable
import app.display.ScreenUtils

class LabelFilterSpecialItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),FilterGroupView {
    private val titleView = TextView(context)
    /**
     * Built once and reused on every setData. It has the same rounded stroke as selectedBackground
     * and differs only by lacking a solid fill.
     */
    val normalBackground: GradientDrawable = createGradientDrawable(
        isRound = true,
        strokeWidth = DesignWidthUtils.scaleWidthDefault(1, 3, false) / 2,
        strokeColor = 0x8001C2C3.toInt()
    )
    val selectedBackground: GradientDrawable = createGradientDrawable(
        solidColor = 0x0F01C2C3,
        isRound = true,
        strokeWidth = DesignWidthUtils.scaleWidthDefault(1, 3, false) / 2,
        strokeColor = 0x8001C2C3.toInt()
    )
    override fun updateArrowIcon(model: FilterGroupModel) {
    }

    override fun setData(model: FilterGroupModel) {
        // A null screenModelInfo shows as an unselected chip with empty text.
        val isSelected = model.screenModelInfo?.isSelected ?: false
        val text: String = model.screenModelInfo?.activityShortTitle ?: ""
        titleView.text = text
        titleView.isSelected = isSelected
        // Bolds the text only while selected, so the weight follows the selection on every
        // setData.
        titleView.paint.setFakeBoldText(titleView.isSelected)

        // Replaces the initial background from init with one of the two shared drawables.
        background = if (!isSelected) normalBackground else selectedBackground
    }

    init {
        titleView.gravity = Gravity.CENTER
        titleView.maxLines = 1
        titleView.ellipsize = TextUtils.TruncateAt.END
        titleView.setTextColor(ContextCompat.getColorStateList(context,R.color.filter_selected_text_color))
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.dp2px(12f).toFloat())
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // Shown only until the first setData, which always replaces it.
        background = createGradientDrawable(
            isRound = true,
            strokeWidth = DesignWidthUtils.scaleWidthDefault(1, 3, false) / 2,
            strokeColor = 0xAA01C2C3.toInt()
        )
        // Pads 8dp left and right and 6dp top and bottom around the text.
        setPadding(ScreenUtils.dp2px(8f), ScreenUtils.dp2px(6f), ScreenUtils.dp2px(8f), ScreenUtils.dp2px(6f))
        addToLinearLayout(titleView) { view, size ->
            size.setTextSize2(view, 12)
            view.setTextColor(0xFF01C2C3.toInt())
            view.gravity = Gravity.CENTER
            view.maxLines = 1
            view.ellipsize = TextUtils.TruncateAt.END
        }
    }

}
