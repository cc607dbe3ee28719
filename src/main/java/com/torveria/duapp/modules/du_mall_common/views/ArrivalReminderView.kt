/*
 * Shows one wrap-content icon-font label. Its text comes from a string resource, and its size and
 * padding come from DesignWidthUtils.scaleWidthDefault with compact fixed to true.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.libs.layout.dsl.builder.addTextView
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.libs.layout.dsl.helper.paddingHorizontal
import com.torveria.duapp.libs.layout.dsl.helper.paddingVertical
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.utils.DesignWidthUtils

class ArrivalReminderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val compact = true

    init {
        addTextView(IconFontTextView(context)) {
            // -2 is wrap_content for both width and height.
            layoutWidthHeight(-2, -2)
            // The size is given in pixels, so the scaled value is used as it is, with no further
            // sp conversion.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX, DesignWidthUtils.scaleWidthDefault(
                    10, 1, compact
                ).toFloat()
            )
            text = getStringRes(2131756397)
            setIncludeFontPadding(false)
            // Horizontal and vertical padding are scaled the same way as the text size, from the
            // base values 6 and 4.
            paddingHorizontal(DesignWidthUtils.scaleWidthDefault(6, 1, compact), this)
            paddingVertical(DesignWidthUtils.scaleWidthDefault(4, 1, compact), this)
        }
    }
}
