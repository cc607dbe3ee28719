/*
 * Clips a view to a rounded rectangle with one radius. The rectangle is extended past the view's
 * edges by that radius, so the corners on the extended sides fall outside the view and only the
 * other corners appear rounded. OutlineHelper installs the provider and turns on clipping.
 */
package app.zennoria

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * 四个角的圆角，可单独设置，提供一些常见预设。本质上是返回Outline.setRoundRect的圆角矩形
 */
class InsetOutlineProvider(
    val leftInset: Int? = null,
    val topInset: Int? = null,
    val rightInset: Int? = null,
    val bottomInset: Int? = null
) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val width = view.width
        val height = view.height
        // The first non-null argument becomes the radius for all corners. For example, (null, 12,
        // null, null) gives 12, and all nulls give defaultInset, which is 0.
        val inset = leftInset ?: topInset ?: rightInset ?: bottomInset ?: defaultInset
        val insetFloat = inset.toFloat()
        // The first true branch wins. For example, leftEqualsTop pushes the bottom edge down by
        // the inset, so only the top two corners stay visible as rounded.
        when {
            leftEqualsTop -> { // 顶部两个圆
                outline.setRoundRect(0, 0, width, height + inset, insetFloat)
            }
            rightEqualsBottom -> { // 底部两个圆
                outline.setRoundRect(0, 0 - inset, width, height, insetFloat)
            }
            leftEqualsRight -> { // 左边两个圆
                outline.setRoundRect(0, 0, width + inset, height, insetFloat)
            }
            topEqualsBottom -> { // 右边两个圆
                outline.setRoundRect(0 - inset, 0, width, height, insetFloat) // 右
            }
            expandDiagonalDown -> { // 右下
                outline.setRoundRect(0, 0, width + inset, height + inset, insetFloat)
            }
            expandRightUp -> { // 右上
                outline.setRoundRect(0, 0 - inset, width + inset, height, insetFloat) // 右
            }
            expandLeftDown -> { // 左
                outline.setRoundRect(0 - inset, 0, width, height + inset, insetFloat)
            }
            hasBottomInset -> { // 左上，其他
                outline.setRoundRect(0 - inset, 0 - inset, width, height, insetFloat)
            }
        }
    }

    /**
     * These compare nullable values, and two nulls are equal. applyOutline(view, bottomInset = 8)
     * therefore matches leftEqualsTop, because left and top are both null, and rounds the top
     * corners with radius 8.
     */
    val leftEqualsTop = leftInset == topInset
    val rightEqualsBottom = rightInset == bottomInset
    val leftEqualsRight = leftInset == rightInset
    val topEqualsBottom = topInset == bottomInset

    val expandDiagonalDown = true
    val expandRightUp = true
    val expandLeftDown = true
    val hasBottomInset = bottomInset != null

    object OutlineHelper {
        @JvmStatic
        fun applyOutline(
            view: View,
            leftInset: Int? = null, topInset: Int? = null, rightInset: Int? = null, bottomInset: Int? = null)
        {
            view.outlineProvider = InsetOutlineProvider(leftInset, topInset, rightInset, bottomInset)
            // Without clipToOutline the outline would not clip the view's content.
            view.clipToOutline = true
        }
    }

    companion object {
        const val defaultInset = 0
    }
}
