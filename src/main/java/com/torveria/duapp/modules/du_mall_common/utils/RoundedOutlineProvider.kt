/*
 * Clips a view to a rounded rectangle when only some of its corners should be rounded.
 * Outline.setRoundRect rounds all four corners with one radius. getOutline therefore enlarges the
 * rectangle by that radius past chosen edges, so the unwanted rounded corners fall outside the
 * view and are not drawn. The extend flags are computed once from which radii are non-null and
 * equal, and the when checks them in a fixed order. applyRoundedOutline, in either form, installs
 * a provider and turns on clipping.
 */
package com.torveria.duapp.modules.du_mall_common.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundedOutlineProvider(
    private val topLeftRadius: Int?,
    private val topRightRadius: Int?,
    private val bottomLeftRadius: Int?,
    private val bottomRightRadius: Int?
) : ViewOutlineProvider() {

    /**
     * A pair of equal radii counts only when non-null.
     */
    private val extendBottom = topLeftRadius != null && topLeftRadius == topRightRadius
    /**
     * Each pair flag names the edge pushed out, which is opposite the equal pair. For example,
     * equal right radii push the left edge.
     */
    private val extendLeft =
        topRightRadius != null && topRightRadius == bottomRightRadius
    private val extendTop =
        bottomLeftRadius != null && bottomLeftRadius == bottomRightRadius
    private val extendRight =
        topLeftRadius != null && topLeftRadius == bottomLeftRadius
    /**
     * Single-corner flags move out the two edges away from the rounded corner. For example, a
     * non-null topLeft pushes right and bottom.
     */
    private val extendRightBottom = topLeftRadius != null
    private val extendLeftBottom = topRightRadius != null
    private val extendTopLeft = bottomRightRadius != null
    private val extendTopRight = bottomLeftRadius != null

    companion object {
        const val DEFAULT_OFFSET = 0

        /**
         * Clips [view] to the given corner radii in px (null: a square corner) and, when
         * [backgroundColor] is given, fills its background with it.
         */
        @JvmStatic
        fun applyRoundedOutline(
            view: View,
            topLeftRadius: Int?,
            topRightRadius: Int?,
            bottomLeftRadius: Int?,
            bottomRightRadius: Int?,
            backgroundColor: Int?
        ) {
            // The background is set first, so the color fills the view and is then clipped by the
            // outline.
            if (backgroundColor != null) view.setBackgroundColor(backgroundColor)
            view.outlineProvider = RoundedOutlineProvider(topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius)
            view.clipToOutline = true
        }
    }

    override fun getOutline(view: View, outline: Outline) {
        val width = view.width
        val height = view.height

        // 选择第一个非null的镜像圆角值作为基准
        val baseRadius = topLeftRadius ?: topRightRadius ?: bottomLeftRadius ?: bottomRightRadius ?: 0

        // Only one radius is drawn: the first non-null of topLeft, topRight, bottomLeft,
        // bottomRight. Example: with (8, 16, null, null) no pair matches, so extendRightBottom
        // wins and only the top-left corner is rounded, at 8.
        val radius = baseRadius.toFloat()

        when {
            // This case also catches all-null input, where the radius is 0 and the outline is a
            // plain rectangle. Any other input sets at least one single-corner flag, so some
            // branch always runs.
            topLeftRadius == topRightRadius && topLeftRadius == bottomLeftRadius && topLeftRadius == bottomRightRadius -> {
                outline.setRoundRect(0, 0, width, height, radius)
            }

            // Example: for a 100x50 view with both top radii at 12, the rect 0,0,100,62 places the
            // bottom corners 12px below the view.
            extendBottom -> {
                // 左上和右上，应该延长右下和左下的圆角
                outline.setRoundRect(0, 0, width, height + baseRadius, radius)
            }

            extendTop -> {
                // 右下和左下，应该延长右上和左上的圆角
                val offset = DEFAULT_OFFSET
                // The rect starts baseRadius above the view, so the top corners fall outside it.
                outline.setRoundRect(0, 0 - baseRadius, width, height + offset, radius)
            }

            extendRight -> {
                // 左上和左下，应该延长右上和右下的圆角
                val offset = DEFAULT_OFFSET
                outline.setRoundRect(0, 0, width + baseRadius, height, radius)
            }

            extendLeft -> {
                // 右上和右下，应该延长左上和左下的圆角
                val offset = DEFAULT_OFFSET
                outline.setRoundRect(0 - baseRadius, 0, width + offset, height, radius)
            }

            // Single corners are checked in this order. With only bottomRight set, every earlier
            // flag is false and extendTopLeft is reached.
            extendRightBottom -> {
                // 延长右下角圆角
                outline.setRoundRect(0, 0, width + baseRadius, height + baseRadius, radius)
            }

            extendTopRight -> {
                // 延长右上角圆角
                outline.setRoundRect(0, 0 - baseRadius, width + baseRadius, height, radius)
            }

            extendLeftBottom -> {
                // 延长左下角圆角
                outline.setRoundRect(-baseRadius, 0, width + DEFAULT_OFFSET, height + baseRadius, radius)
            }

            extendTopLeft -> {
                // 延长左上角圆角
                val offset = DEFAULT_OFFSET
                outline.setRoundRect(0 - baseRadius, 0 - baseRadius, width + offset, height + offset, radius)
            }
        }
    }

    /**
     * 扩展函数：方便在View中快速应用镜像圆角
     */
    object OutlineHelper {
        /**
         * Same effect as the companion applyRoundedOutline, written as a View extension.
         */
        @JvmStatic
        fun View.applyRoundedOutline(
            topLeft: Int?,
            topRight: Int?,
            bottomLeft: Int?,
            bottomRight: Int?,
            backgroundColor: Int?
        ) {
            backgroundColor?.apply {
                this@applyRoundedOutline.setBackgroundColor(this)
            }
            this@applyRoundedOutline.outlineProvider = RoundedOutlineProvider(
                topLeft, topRight, bottomLeft, bottomRight
            )
            // Without clipToOutline, the provider would shape only the outline used for shadows
            // and would not cut the content.
            this@applyRoundedOutline.clipToOutline = true
        }
    }
}
