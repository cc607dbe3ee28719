/*
 * Builds a small rounded, bordered text tag styled in its init block, and turns a configured tag
 * into a bitmap drawable sized for inline use in text.
 */
package com.torveria.duapp.modules.du_mall_address.list_picker.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.widget.FrameLayout
import app.display.ScreenUtils
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView
import com.torveria.duapp.libs.layout.dsl.helper.paddingHorizontal
import com.torveria.duapp.libs.layout.dsl.helper.paddingVertical
import snapshot.toBitmap

/**
 * 地址标签View
 */
class AlAddressTagView(
    context: Context
) : ShapeTextView(context) {

    init {
        minWidth = ScreenUtils.dpToPx(32f)
        paddingHorizontal(ScreenUtils.dpToPx(6f), this)
        paddingVertical(ScreenUtils.dpToPx(1f), this)
        setTextColor(Color.parseColor("#01c2c3"))
        textSize = 10f
        gravity = Gravity.CENTER
        val helper = shapeViewHelper
        helper.attributes.cornerRadius = ScreenUtils.dpToPx(2f).toFloat()
        helper.attributes.strokeWidth = ScreenUtils.dpToPx(0.5f).toFloat()
        // Stroke and fill reuse the text color's RGB with a leading alpha byte in #AARRGGBB form,
        // so both are translucent tints of it.
        helper.setNormalStrokeColor(Color.parseColor("#b001c2c3"))
        helper.setNormalBackgroundColor(Color.parseColor("#0D01c2c3"))
        helper.applyBackground()
    }

    companion object {
        /**
         * 生成标签快照 Drawable，供 appendDrawableSpan 使用
         */
        @JvmStatic
        fun createSnapshotDrawable(view: AlAddressTagView): BitmapDrawable {
            val layoutHeightPadding = ScreenUtils.dpToPx(1f)
            val container = FrameLayout(view.context)
            // Only the bottom padding is set to 1dp, which makes the snapshot 1dp taller than the
            // tag and leaves a gap beneath it.
            container.setPadding(
                container.paddingLeft, container.paddingTop,
                container.paddingRight, layoutHeightPadding
            )
            // FrameLayout rejects a child that already has a parent, so each tag view can be
            // passed here only once.
            container.addView(view)
            val bitmap = container.toBitmap()
            val drawable = BitmapDrawable(view.resources, bitmap)
            // Bounds come from the container's measured size, including the extra padding; a
            // Drawable with empty bounds draws nothing in a span.
            drawable.setBounds(0, 0, container.measuredWidth, container.measuredHeight)
            return drawable
        }
    }
}
