/*
 * Builds a horizontal, centered row of a white 14sp text label followed by an icon-font glyph,
 * both created in code. setData fills the label, applies the background drawable and installs a
 * click handler that calls listener. Because the handler reads listener at click time, listener
 * may be assigned before or after setData.
 */
package com.torveria.duapp.modules.du_mall_common.feedback

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.torveria.duapp.common.component.module.AbsModuleLinearView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.modules.du_mall_common.extension.addChildView
import app.display.dp

/**
 * 商品反馈页，相似商品按钮
 */
class ProductFeedBackSimilarItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AbsModuleLinearView<ProductFeedBackSimilarItemContentModel>(context, attrs, defStyleAttr) {

    val tvSimilar = TextView(context).apply {
        includeFontPadding = false
        setTextColor(Color.WHITE)
        textSize = 14f
    }

    val ivArrow = IconFontTextView(context).apply {
        setText(2131757329)
        setTextColor(Color.WHITE)
        textSize = 14f
    }

    private val backgroundDrawable = GradientDrawable().apply {
        setColor(Color.parseColor("#6614151A"))
    }

    var listener: (() -> Unit)? = null

    init {
        orientation = HORIZONTAL
        (6.dp).let { setPadding(0, it, 0.dp, it) }
        gravity = Gravity.CENTER
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        addChildView(tvSimilar)
        // The glyph sits 3dp after the label.
        addChildView(ivArrow, leftMargin = 3.dp)
    }

    fun setData(model: ProductFeedBackSimilarItemContentModel) {
        // The background is applied here, not in init, so the row has none until setData runs.
        background = backgroundDrawable

        tvSimilar.text = model.content

        setDefaultClickListener {
            listener?.invoke()
        }
    }

}
