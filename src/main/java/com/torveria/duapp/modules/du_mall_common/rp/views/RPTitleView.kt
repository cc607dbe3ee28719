/*
 * Draws a full-width white row, 48dp tall, with a grey title centered between two short lines that
 * fade out toward the outer edges. The init block builds the whole view tree once, and onChanged
 * only swaps the title text. This lets the view be rebound to new models without rebuilding. Only
 * RPTitleModel data can be bound.
 */
package com.torveria.duapp.modules.du_mall_common.rp.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.du_mall_common.extension.addChildView
import com.torveria.duapp.modules.du_mall_common.extension.setViewParams
import com.torveria.duapp.modules.du_mall_common.rp.model.RPTitleModel
import app.display.ScreenUtils

class RPTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbsModuleView<Any?>(context, attrs) {

    lateinit var leftLine: View
    lateinit var rightLine: View
    val titleText = AppCompatTextView(context)

    init {
        val leftView = View(context)
        val rightView = View(context)
        val layout = LinearLayout(context)
        setBackgroundColor(Color.WHITE)
        // -1 is MATCH_PARENT, so the row spans its parent's width at a fixed height.
        setLayoutParams(ViewGroup.LayoutParams(-1, ScreenUtils.dp(48)))
        addChildView(layout, true, true)
        layout.orientation = LinearLayout.HORIZONTAL
        layout.gravity = Gravity.CENTER
        layout.setViewParams(
            leftView,
            width = ScreenUtils.dpf(40f),
            height = ScreenUtils.dpf(0.5f)
        )
        layout.setViewParams(
            titleText,
            marginStart = ScreenUtils.dpf(12f),
            marginEnd = ScreenUtils.dpf(12f)
        )
        layout.setViewParams(
            rightView,
            width = ScreenUtils.dpf(40f),
            height = ScreenUtils.dpf(0.5f)
        )
        leftView.background = GradientDrawable().apply {
            // Alpha rises from 00 to FF, so this line is clear at its left end and solid grey
            // beside the title. 0xFFC7C7D7 is a Long literal, so it needs toInt.
            colors = intArrayOf(0x00C7C7D7, 0xFFC7C7D7.toInt())
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
        }
        rightView.background = GradientDrawable().apply {
            // RIGHT_LEFT mirrors the left line, so the solid end again sits next to the title.
            colors = intArrayOf(0x00C7C7D7, 0xFFC7C7D7.toInt())
            orientation = GradientDrawable.Orientation.RIGHT_LEFT
        }
        // COMPLEX_UNIT_DIP keeps the text at 13dp whatever the user's font scale is.
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        titleText.setTextColor(0xFFAAAABB.toInt())
    }



    override fun onChanged(t: Any?) {
        // Any other type, null included, makes this cast throw ClassCastException.
        t as RPTitleModel
        titleText.text = t.title
    }

}
