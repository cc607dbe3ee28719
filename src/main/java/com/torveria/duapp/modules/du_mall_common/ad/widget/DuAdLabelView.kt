/*
 * Builds an ad label as a FrameLayout holding one styled TextView, created and attached during
 * construction.
 */
package com.torveria.duapp.modules.du_mall_common.ad.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.TextView
import com.torveria.duapp.modules.du_mall_common.utils.addToFrameLayout

class DuAdLabelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseAdLabelView(context, attrs, defStyleAttr) {
    /**
     * Assigned through also inside init, so it is set once construction finishes.
     */
    lateinit var labelText: TextView

    init {
        addToFrameLayout(TextView(context).also { labelText = it },
            -2,
            10,
            margin = Rect(2, 1, 2, 0)
        ) { _, v, s ->
            s.setTextSize2(v, 6)
            // The literal exceeds Int range and is a Long, so toInt() keeps its bits as an opaque
            // ARGB colour.
            v.setTextColor(0xFFE8E8ED.toInt())
            // Keeps the label to a single line.
            v.maxLines = 1
        }
    }
}
