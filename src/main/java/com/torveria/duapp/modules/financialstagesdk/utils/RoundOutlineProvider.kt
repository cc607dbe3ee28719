/*
 * Clips a view to a round rect stretched radius pixels past some of its sides, so the corners on
 * those sides fall outside the view and only the rest show rounded. RoundOutlineHelper paints the
 * view white, installs this provider and enables clipping, without which the outline would not cut
 * the view. The sides chosen depend only on which radius is null and whether both radii are equal.
 */
package com.torveria.duapp.modules.financialstagesdk.utils

import android.graphics.Color
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * 按圆角半径裁剪的outlineProvider，通过把裁剪区域向外延伸只保留部分圆角
 * @param radiusPrimary Int? 圆角半径，优先使用
 * @param radiusSecondary Int? 圆角半径，radiusPrimary为空时使用
 */
class RoundOutlineProvider(
    private val radiusPrimary: Int?,
    private val radiusSecondary: Int?
) : ViewOutlineProvider() {

    companion object {
        // 默认圆角的弧度，如果都没有设置，则弧度为默认值
        const val DEFAULT_RADIUS = 0
    }

    object RoundOutlineHelper {
        fun applyRoundOutline(view: View, radiusTopLeft: Int?, radiusTopRight: Int?) {
            view.setBackgroundColor(Color.WHITE)
            view.outlineProvider = RoundOutlineProvider(radiusTopLeft, radiusTopRight)
            view.clipToOutline = true
        }
    }

    // 裁剪区域向各方向延伸的标志
    private val radiusTertiary: Int? = null
    private val radiusQuaternary: Int? = null
    /**
     * Checked first: equal radii, both null included, round only the top corners, e.g. (12, 12)
     * extends the bottom edge by 12.
     */
    private val extendBottom = radiusPrimary == radiusSecondary
    /**
     * Primary null with secondary set rounds both right corners with the secondary radius.
     */
    private val extendLeft = radiusPrimary == null
    private val extendTop = false
    /**
     * Primary set with secondary null extends the right edge, rounding both left corners with the
     * primary radius.
     */
    private val extendRight = radiusSecondary == null
    /**
     * Always true, so two different non-null radii round only the top-left corner, extending right
     * and bottom.
     */
    private val extendBottomRight = true
    private val extendLeftBottom = true
    private val extendTopLeft = false
    private val extendTopRight = false

    override fun getOutline(view: View, outline: Outline) {
        val width = view.width
        val height = view.height
        // radiusTertiary and radiusQuaternary are always null, so two null inputs give radius 0.
        val radius = radiusPrimary
            ?: radiusSecondary
            ?: radiusTertiary
            ?: (radiusQuaternary ?: DEFAULT_RADIUS)
        val finalRadius = radius.toFloat()

        // 根据不同的标志设置不同的裁剪区域
        if (extendBottom) {
            // 顶部边缘圆角
            outline.setRoundRect(0, 0, width, height + radius, finalRadius)
        } else if (extendTop) {
            // 底部边缘圆角
            outline.setRoundRect(0, 0 - radius, width, height, finalRadius)
        } else if (extendRight) {
            // 左侧边缘圆角
            outline.setRoundRect(0, 0, width + radius, height, finalRadius)
        } else if (extendLeft) {
            // 右侧边缘圆角
            outline.setRoundRect(0 - radius, 0, width, height, finalRadius)
        } else if (extendBottomRight) {
            // 左上角圆角
            outline.setRoundRect(0, 0, width + radius, height + radius, finalRadius)
        } else if (extendTopRight) {
            // 左底角圆角
            outline.setRoundRect(0, 0 - radius, width + radius, height, finalRadius)
        } else if (extendLeftBottom) {
            // 右上角圆角
            outline.setRoundRect(0 - radius, 0, width, height + radius, finalRadius)
        } else if (extendTopLeft) {
            // 右底边圆角
            outline.setRoundRect(0 - radius, 0 - radius, width, height, finalRadius)
        }
    }
}
