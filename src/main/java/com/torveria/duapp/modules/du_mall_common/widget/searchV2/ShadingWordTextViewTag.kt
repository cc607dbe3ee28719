/*
 * Builds a small styled text tag and can render it into a BitmapDrawable. The constructor sets
 * padding, text size and wrap-content params, then applies the default style. applyStyle recolors
 * the text and background from color strings. toBitmapDrawable moves the tag into a fresh
 * FrameLayout and draws that container to a bitmap.
 */
package com.torveria.duapp.modules.du_mall_common.widget.searchV2

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.toColorInt
import com.torveria.duapp.modules.du_mall_common.search.MallSearchFlags
import com.torveria.duapp.modules.du_mall_common.utils.DrawableUtils
import app.display.dp2px
import snapshot.toBitmap

/**
 * 遮罩词文本和Tag View
 */
class ShadingWordTextViewTag : AppCompatTextView {

    companion object {
        /**
         * 转为 BitmapDrawable
         */
        fun toBitmapDrawable(tag: ShadingWordTextViewTag) : BitmapDrawable {
            val offset = 1.dp2px()
            // A view can have only one parent, so the tag leaves its current one before joining
            // the new container, and it stays attached to that container after return.
            if (tag.parent != null){
                val container = tag.parent as? ViewGroup
                container?.removeView(tag)
            }

            val container = FrameLayout(
                tag.context).apply {
                setPadding(paddingLeft, paddingTop, paddingRight, offset)
            }

            container.addView(tag)
            val bitmap = container.toBitmap()

            return BitmapDrawable(tag.resources, bitmap)
                .apply {
                    // The bounds use the container's measured size, so they include the extra
                    // bottom padding of offset.
                    setBounds(0,0,container.measuredWidth, container.measuredHeight)
                }
        }
    }

    constructor(context: Context) : super(context) {
        setPadding(3.dp2px(), 1.dp2px(), 3.dp2px(), 1.dp2px())
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 9.dp2px().toFloat())
        text = ""
        gravity = Gravity.CENTER_VERTICAL
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        applyStyle(null, null)
    }


    fun applyStyle(
        textColor: String?,
        bgColor: String?
    ) {
        // Blank or unparseable color strings keep these defaults. A bgColor that parses to 0 is
        // treated the same as no background by the alpha rule.
        var fontColor: Int = 0xFF01C2C3.toInt()

        if (!textColor.isNullOrBlank()) {
            try {
                fontColor = textColor.toColorInt()
            }catch (e: Exception){}
        }

        var tagColor: Int = 0

        if (!bgColor.isNullOrBlank()) {
            try {
                tagColor = bgColor.toColorInt()
            }catch (e: Exception){}
        }

        if (MallSearchFlags.shadingWordsAlpha) {
            alpha = if (tagColor == 0) 1.0f else 0.7f
        }

        setTextColor(fontColor);

        // This is integer division, so if 1.dp2px() is 3 the radius is 1, and if it is 1 the
        // radius is 0.
        val cornerRadius = 1.dp2px() / 2
        // The color argument keeps fontColor's RGB and forces the alpha byte to 0x72, so
        // 0xFF01C2C3 becomes 0x7201C2C3.
        background = DrawableUtils.createGradientDrawable(
            tagColor,
            1.dp2px().toFloat(),
            true,
            cornerRadius,
            (fontColor and 0x00ffffff) or 0x72000000,null,
            null,
            449
        )
    }
}
