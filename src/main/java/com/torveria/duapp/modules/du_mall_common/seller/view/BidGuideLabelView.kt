/*
 * Builds the small outlined tag label that BidGuideCommonView creates for each type-1 tag and
 * shows as an inline span: 10dp text in the white function colour, 3dp by 1dp padding, and a 0.5dp
 * function-colour stroke with 1dp corners.
 */
package com.torveria.duapp.modules.du_mall_common.seller.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import com.melnetec.seller.R
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView
import com.torveria.duapp.modules.du_mall_common.extension.getContextColor
import app.display.ScreenUtils

// 标签icon
class BidGuideLabelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ShapeTextView(context, attrs, defStyleAttr) {
    init {
        // Wrap-content params are set here because the label is made in code and never added to a
        // parent by inflation.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // DIP units keep the text size fixed whatever the user's font scale setting.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
        setTextColor(getContextColor(R.color.mall_ui_white_function))
        setPadding(
            ScreenUtils.dpToPxRounded(3f),
            ScreenUtils.dpToPxRounded(1f),
            ScreenUtils.dpToPxRounded(3f),
            ScreenUtils.dpToPxRounded(1f)
        )
        shapeViewHelper.setNormalStrokeColor(getContextColor(R.color.mall_ui_function))
        shapeViewHelper.attributes.strokeWidth = ScreenUtils.dpToPxRounded(0.5f).toFloat()
        shapeViewHelper.attributes.cornerRadius = ScreenUtils.dpToPxRounded(1f).toFloat()
        // Runs after the stroke colour, width and radius are set, so the background it builds uses
        // them.
        shapeViewHelper.applyBackground()
    }
}
