/*
 * Builds in code a horizontal row of two children: a ShapeView strip 8 dp wide and as tall as the
 * row, filled with a two-color gradient, followed by a tinted expand icon on a solid background.
 * The strip is set up through its shape helper, whose attributes take effect only after
 * applyBackground. The icon view gets its size, padding, background, image and then tint, in that
 * order.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import com.melnetec.seller.R
import com.torveria.duapp.libs.darktheme.shapeview.ShapeView
import com.torveria.duapp.libs.layout.dsl.builder.addNewImageView
import com.torveria.duapp.libs.layout.dsl.helper.DslViewUtils
import com.torveria.duapp.libs.layout.dsl.helper.LayoutDslHelper
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import app.display.ScreenUtils

class ContentExpandView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * An alpha of 255 is fully opaque on the Drawable 0 to 255 scale.
     */
    private val backgroundDrawable = GradientDrawable().apply {
        setColor(Color.parseColor("#FFFFFF"))
        alpha = 255
    }

    init {
        val size = ScreenUtils.intDpToPx(12)
        val lineWidth = ScreenUtils.intDpToPx(8)
        val paddingStart = ScreenUtils.intDpToPx(8)
        val paddingEnd = ScreenUtils.intDpToPx(0)
        val paddingTop = ScreenUtils.intDpToPx(1)
        val paddingBottom = ScreenUtils.intDpToPx(1)
        val color = Color.parseColor("#AAAABB")
        val shapeView = ShapeView(context)
        layoutWidthHeight(-2, -2)
        orientation = HORIZONTAL
        DslViewUtils.handleView(
            this.context, this, null, true, ShapeView::class.java, { shapeView }
        ) {
            layoutWidthHeight(lineWidth, -1)
            this.shapeViewHelper.attributes.gradientOrientation = 6
            this.shapeViewHelper.attributes.colorsArray = intArrayOf(
                Color.parseColor("#00FFFFFF"),
                Color.parseColor("#FFFFFF")
            )
            // The attributes set above only show once applyBackground is called.
            this.shapeViewHelper.applyBackground()
        }
        addNewImageView {
            // The icon view is the 12 dp icon plus its padding: 12 + 8 + 0 = 20 dp wide and 12 + 1
            // + 1 = 14 dp tall.
            layoutWidthHeight(size + paddingStart + paddingEnd, size + paddingTop + paddingBottom)
            setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
            background = backgroundDrawable
            DslViewUtils.setImageRes(this, R.drawable.mall_ic_content_expand)
            // Tinting runs after setImageRes so it applies to the drawable just set.
            drawable.setTint(color)
        }
    }
}
