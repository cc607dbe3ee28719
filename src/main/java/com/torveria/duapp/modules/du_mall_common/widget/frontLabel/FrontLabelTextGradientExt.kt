/*
 * Applies a label font style to a TextView. It parses the first two comma-separated colors, and if
 * both parse, it paints the text with a horizontal two-color gradient. Otherwise it clears any
 * shader and uses the default color. The gradient width comes from the laid-out content area, so
 * an unmeasured view retries later through post. The extension function forwards to the same
 * logic.
 */
package com.torveria.duapp.modules.du_mall_common.widget.frontLabel

import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView
import com.torveria.duapp.libs.frontlabel.ProductFrontLabelFontStyle

/**
 * 将标签多色字体（fontMutiColors）应用到 TextView：可解析出两色时用线性渐变 Shader，否则清除 Shader 并 setTextColor 默认色。
 * 多色为「逗号分隔的十六进制色」，例 #FF0000,#FFA500，仅取前两色做线性渐变。
 */
fun applyFrontLabelTextColor(textView: TextView, fontStyle: ProductFrontLabelFontStyle?, defaultColor: Int) {
    val multiColors = fontStyle?.fontMutiColors?.trim().orEmpty()
    val colors = if (multiColors.isNotEmpty()) {
        // 逗号分隔的十六进制颜色，例 #ff00ff,#199454
        val parts = multiColors.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        // A single color such as "#FF0000" yields one part and falls back to the default color.
        // Entries after the second are ignored.
        if (parts.size >= 2) {
            // If either color fails to parse, colors stays null.
            parseColorOrNull(parts[0])?.let { c0 ->
                parseColorOrNull(parts[1])?.let { c1 -> intArrayOf(c0, c1) }
            }
        } else null
    } else null

    if (colors != null) {
        // Gives the text the first gradient color while the shader is still pending, for example
        // while waiting on post.
        textView.setTextColor(colors[0])
        fun applyShader() {
            val width = textView.width - textView.paddingLeft - textView.paddingRight
            // With width 100 and padding 8 on each side this is 84. At zero width it falls back to
            // measuring the text itself.
            val textWidth = if (width > 0) width.toFloat() else null
                ?: textView.paint.measureText(textView.text?.toString().orEmpty())
            if (textWidth > 0) {
                // The gradient spans from x 0 to textWidth. CLAMP keeps the second color past the
                // end.
                textView.paint.shader = LinearGradient(
                    0f, 0f, textWidth, 0f,
                    colors,
                    null,
                    Shader.TileMode.CLAMP
                )
                textView.invalidate()
            } else {
                // Empty text measures 0, so it gets the plain default color.
                textView.paint.shader = null
                textView.setTextColor(defaultColor)
                textView.invalidate()
            }
        }
        if (textView.width > 0) {
            applyShader()
        } else {
            textView.post { applyShader() }
        }
    } else {
        // Clears the shader, because a gradient set on the paint earlier would otherwise keep
        // showing.
        textView.paint.shader = null
        textView.setTextColor(defaultColor)
        textView.invalidate()
    }
}

/** The same, called on the text view. */
@JvmName("applyFrontLabelTextColorOnView")
fun TextView.applyFrontLabelTextColor(fontStyle: ProductFrontLabelFontStyle?, defaultColor: Int) =
    applyFrontLabelTextColor(this, fontStyle, defaultColor)

fun parseColorOrNull(value: String): Int? {
    return try {
        // parseColor throws on unknown formats. Any throwable becomes null here.
        android.graphics.Color.parseColor(value)
    } catch (e: Throwable) {
        null
    }
}
