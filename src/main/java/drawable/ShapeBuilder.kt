package drawable

import android.graphics.drawable.GradientDrawable

/**
 * Builds the rounded rectangle background of a DSL view: a solid fill or a linear gradient, an
 * optional stroke and per-corner radii in pixels. [build] makes a new drawable each call.
 */
class ShapeBuilder {
    var solidColor: Int? = null
    var strokeWidth: Int = 0
    var strokeColor: Int = 0
    var gradientAngle: Int = 0
    var gradientColors: IntArray? = null

    private var radii: FloatArray? = null

    /** Corner radii in the order top-left, bottom-left, top-right, bottom-right. */
    fun setCornerRadii(topLeft: Number, bottomLeft: Number, topRight: Number, bottomRight: Number) {
        val tl = topLeft.toFloat()
        val bl = bottomLeft.toFloat()
        val tr = topRight.toFloat()
        val br = bottomRight.toFloat()
        // GradientDrawable takes x/y pairs clockwise from the top-left corner.
        radii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
    }

    fun build(): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        val colors = gradientColors
        if (colors != null && colors.size >= 2) {
            drawable.orientation = orientationOf(gradientAngle)
            drawable.colors = colors
        } else {
            solidColor?.let { drawable.setColor(it) }
        }
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor)
        }
        radii?.let { drawable.cornerRadii = it }
        return drawable
    }

    private fun orientationOf(angle: Int): GradientDrawable.Orientation = when (((angle % 360) + 360) % 360) {
        45 -> GradientDrawable.Orientation.BL_TR
        90 -> GradientDrawable.Orientation.BOTTOM_TOP
        135 -> GradientDrawable.Orientation.BR_TL
        180 -> GradientDrawable.Orientation.RIGHT_LEFT
        225 -> GradientDrawable.Orientation.TR_BL
        270 -> GradientDrawable.Orientation.TOP_BOTTOM
        315 -> GradientDrawable.Orientation.TL_BR
        else -> GradientDrawable.Orientation.LEFT_RIGHT
    }
}
