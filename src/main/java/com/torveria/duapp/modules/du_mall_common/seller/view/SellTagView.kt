/*
 * In init, sets up a one-line tag label. It gets wrap-content size, 4dp by 2dp padding and 10dp
 * text that ends with an ellipsis. Its background, set through shapeViewHelper, has 2dp rounded
 * corners and a 0.5dp stroke. The text and stroke colours come from colour resource ids.
 */
package com.torveria.duapp.modules.du_mall_common.seller.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView
import app.display.dp
import app.textcolor.ViewBackgroundHelper

class SellTagView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ShapeTextView(context, attrs, defStyleAttr) {
    init {
        run {
            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setPadding(4.dp, 2.dp, 4.dp, 2.dp)
            // A parent that adds this view with its own layout params will replace these.
            this.layoutParams = layoutParams
            setTextColor(ContextCompat.getColor(context, 2131100036))
            // A size in px does not follow the system font scale, so the text stays at 10dp.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 10.dp.toFloat())
            setLines(1)
            ellipsize = TextUtils.TruncateAt.END
            val viewBackgroundHelper: ViewBackgroundHelper = shapeViewHelper
            viewBackgroundHelper.setNormalCornersRadius(2.dp.toFloat())
            viewBackgroundHelper.setNormalStrokeWidth(0.5.dp)
            viewBackgroundHelper.setNormalStrokeColor(
                ContextCompat.getColor(
                    context,
                    2131100038
                )
            )
            // Called last, after the corner radius, stroke width and stroke colour are all set on
            // the helper.
            viewBackgroundHelper.applyBackground()
        }
    }
}
