/*
 * Builds a 60dp title bar with 12dp rounded top corners, holding a one-line bold title, an
 * icon-font close button at the end, a body frame filling the space between them, and a hidden
 * bottom divider. The title_color and title_mode attributes choose the background colour and
 * whether the title is centred. Close taps are forwarded to closeClickListener.
 */
package com.torveria.duapp.modules.du_mall_common.helper.floating

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.libs.layout.dsl.builder.addFrameLayout
import com.torveria.duapp.libs.layout.dsl.builder.addTextView
import com.torveria.duapp.libs.layout.dsl.builder.addView
import com.torveria.duapp.libs.layout.dsl.helper.*
import com.torveria.duapp.modules.du_mall_common.R
import app.display.ScreenUtils
import textstyle.TextStyles
import widget.TextViewFactory

class FloatingTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The id is assigned at construction because the title and the body frame constrain against
     * this view before it is added.
     */
    val closeIcon = IconFontTextView(context).also { DslViewUtils.assignNewId(it) }
    val titleText: TextView = TextViewFactory.createTextView(context)
    lateinit var divider: View
    lateinit var bodyLayout: FrameLayout
    var closeClickListener: (() -> Unit)? = null

    init {
        val dividerView = View(context).also { divider = it }
        val frameLayout = FrameLayout(context).also { bodyLayout = it }
        DslViewUtils.assignNewId(frameLayout)

        // Indices 0 and 1 follow the order of the attribute array, and the array is recycled after
        // both reads and before the background is applied.
        val mode: Int = context.obtainStyledAttributes(
            attrs, intArrayOf(
                R.attr.title_color,
                R.attr.title_mode
            ),
            defStyleAttr, 0
        ).run {
            val titleColor = getColor(0, Color.WHITE)
            val mode = getInt(1, 0)
            recycle()
            val radius = ScreenUtils.dp2px(12).toFloat()
            applyBackground(
                backgroundColor = titleColor, topLeftRadius = radius, topRightRadius = radius
            )
            mode
        }
        layoutWidthHeight(-1, ScreenUtils.dp2px(60))

        addTextView(titleText) {
            layoutWidthHeight(-2, -2)
            setTextColor(Color.parseColor("#14151A"))
            textSize = 16f
            setLines(1)
            ellipsize = TextStyles.ELLIPSIZE
            paint?.isFakeBoldText = true
            compoundDrawablePadding = ScreenUtils.dp2px(4)
            // constrainedWidth keeps a long title within its constraints, so the single line
            // ellipsizes instead of running under the close icon.
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                constrainedWidth = true
            }
            titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            topToTopOf()
            bottomToBottomOf()
            // Mode 1 centres the title across the whole bar. Any other value left-aligns it with
            // bias 0, 20dp from the start and 5dp before the close icon.
            if (mode == 1) {
                startToStartOf()
                endToEndOf()
                marginHorizontal(0, this)
            } else {
                startToStartOf()
                endToStartOfView(closeIcon)
                horizontalBias(0f)
                marginStart(ScreenUtils.dp2px(20), this)
                marginEnd(ScreenUtils.dp2px(5), this)
            }
        }

        addTextView(closeIcon) {
            layoutWidthHeight(-2, ScreenUtils.dp2px(60))
            setPadding(ScreenUtils.dp2px(10), paddingTop, ScreenUtils.dp2px(20), paddingBottom)
            textSize = 20f
            setTextColor(Color.parseColor("#AAAABB"))
            text = context.getString(2131755699)
            topToTopOf()
            bottomToBottomOf()
            endToEndOf()
            gravity = Gravity.CENTER
            // closeClickListener is read at tap time, so a listener assigned after construction
            // still works; with none set, the tap does nothing.
            setDefaultClickListener {
                closeClickListener?.invoke()
            }
        }

        addFrameLayout(frameLayout) {
            // Zero width and height mean match-constraints in ConstraintLayout, so the frame spans
            // from the title's end to the close icon's start over the full bar height.
            layoutWidthHeight(0, 0)
            startToEndOfView(titleText)
            endToStartOfView(closeIcon)
            topToTopOf()
            bottomToBottomOf()
        }

        addView(dividerView, DividerStyle)
    }
}
