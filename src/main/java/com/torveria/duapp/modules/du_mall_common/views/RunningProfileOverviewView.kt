/*
 * Builds a padded horizontal row showing a single-line title followed by a DuIconsTextView
 * carrying icon text from a string resource. The title is added first, so it sits at the start of
 * the row. Both texts use the same 12 size with different colours and are ellipsized to one line.
 * Callers set the title through titleView.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import com.torveria.duapp.libs.layout.dsl.builder.addTextView
import com.torveria.duapp.libs.layout.dsl.helper.DslViewUtils
import com.torveria.duapp.libs.layout.dsl.helper.fillLinearWeight
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.modules.du_mall_common.extension.setDuStyle
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView
import app.display.ScreenUtils
import textstyle.TextStyles
import widget.TextViewFactory

class RunningProfileOverviewView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val titleView: TextView = TextViewFactory.createTextView(context)

    init {
        val iconsTextView = DuIconsTextView(context)
        // The icon view gets a generated id before it is attached.
        DslViewUtils.assignNewId(iconsTextView)
        // The background colour has alpha 0x80, about half opacity.
        setBackgroundColor(Color.parseColor("#80F5F5F9"))
        orientation = HORIZONTAL
        val paddingPx = ScreenUtils.dp2px(10)
        setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
        addTextView(titleView) {
            layoutWidthHeight(WRAP_CONTENT, WRAP_CONTENT)
            maxLines = 1
            // The weight lets the title take the row's leftover width, so long titles are
            // ellipsized instead of pushing the icon text out.
            fillLinearWeight()
            ellipsize = TextStyles.ELLIPSIZE
            setDuStyle(12, Color.parseColor("#14151A"))
        }
        // The factory lambda hands back the pre-built iconsTextView, so the same instance that
        // received the id is the one added and configured.
        DslViewUtils.handleView(context, this, null, true, DuIconsTextView::class.java, { iconsTextView }) {
            layoutWidthHeight(WRAP_CONTENT, WRAP_CONTENT)
            iconOnly = false
            val iconText = context.getString(2131755706)
            // Only the icon text and size are given; colour, position and padding keep their
            // current values.
            updateIcon(iconText, iconSize = 0.0f)
            setDuStyle(12, Color.parseColor("#7F7F8E"))
            ellipsize = TextStyles.ELLIPSIZE
            maxLines = 1
        }
    }
}
