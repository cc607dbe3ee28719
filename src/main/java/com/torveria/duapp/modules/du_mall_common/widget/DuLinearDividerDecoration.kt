/*
 * Adds dividers between RecyclerView items laid out in a line. getItemOffsets reserves dividerSize
 * pixels beside each item, and onDrawOver paints one ColorDrawable into that gap using the same
 * position rules. The item at adapter position 0 gets a leading divider only when includeStart is
 * set. Every other item gets a trailing divider, and the last one gets it only when includeEnd is
 * set. When orientation equals VERTICAL the gaps are on the left and right; for any other value
 * they are on the top and bottom.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnetec.seller.R
import app.display.ScreenUtils

/**
 * margin.x insets the start of each divider and margin.y insets its end, along the divider's
 * length rather than across it.
 */
class DuLinearDividerDecoration @JvmOverloads constructor(
    context: Context,
    val orientation: Int = RecyclerView.HORIZONTAL,
    color: Int = ContextCompat.getColor(context, R.color.color_divider),
    dividerSize: Int = ScreenUtils.dpToPx(0.5f),
    val margin: Point = Point(0, 0),
    val includeStart: Boolean = true,
    val includeEnd: Boolean = true
) : RecyclerView.ItemDecoration() {
    val divider: Drawable = ColorDrawable(color)
    /**
     * Negative sizes are clamped to 0, so they produce no offset and no visible divider.
     */
    val dividerSize: Int = if (dividerSize > 0) dividerSize else 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val child = parent.getChildAdapterPosition(view)
        // The count comes from the adapter, not from the attached children, so the last item is
        // recognised even when only part of the list is on screen; with no adapter it is 0.
        val childCount = parent.adapter?.itemCount ?: 0
        val includeEnd = this.includeEnd
        val includeStart = this.includeStart
        val dividerSize = this.dividerSize
        if (orientation == LinearLayoutManager.VERTICAL) {
            if (child == 0 && includeStart) {
                outRect.left = dividerSize
            }
            // Example with 3 items and includeEnd false: positions 0 and 1 get a trailing gap and
            // position 2 gets none.
            if ((child != childCount - 1) || includeEnd) {
                outRect.right = dividerSize
            }
        } else {
            if (child == 0 && includeStart) {
                outRect.top = dividerSize
            }
            if ((child != childCount - 1) || includeEnd) {
                outRect.bottom = dividerSize
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val includeEnd = this.includeEnd
        val includeStart = this.includeStart
        val dividerSize = this.dividerSize
        val divider: Drawable = this.divider
        val margin = this.margin

        if (orientation == LinearLayoutManager.VERTICAL) {
            // Bounds are set once at the origin, spanning the parent's height minus the margins.
            // Each draw below moves the canvas instead of changing the bounds.
            divider.setBounds(0, margin.x, dividerSize, parent.height - margin.y)
            val childCount = parent.adapter?.itemCount ?: 0

            for (i in 0 until parent.childCount) {
                val view = parent.getChildAt(i)
                val child = parent.getChildAdapterPosition(view)
                if (child == 0 && includeStart) {
                    // save and restore keep each translation from adding onto the next draw.
                    c.save()
                    // The leading divider fills the gap getItemOffsets left before the first item,
                    // so it starts dividerSize before the view's left edge.
                    c.translate((view.left - dividerSize).toFloat(), 0f)
                    divider.draw(c)
                    c.restore()
                }

                if (child != childCount - 1 || includeEnd) {
                    c.save()
                    c.translate(view.right.toFloat(), 0f)
                    divider.draw(c)
                    c.restore()
                }
            }
        } else {
            // The same scheme turned sideways: full parent width inset by margin.x at the start
            // and margin.y at the end, dividerSize tall.
            divider.setBounds(margin.x, 0, parent.width - margin.y, dividerSize)
            val childCount = parent.adapter?.itemCount ?: 0
            for (i in 0 until parent.childCount) {
                val view = parent.getChildAt(i)
                val child = parent.getChildAdapterPosition(view)

                if (child == 0 && includeStart) {
                    c.save()
                    c.translate(0f, (view.top - dividerSize).toFloat())
                    divider.draw(c)
                    c.restore()
                }
                if (child != childCount - 1 || includeEnd) {
                    c.save()
                    c.translate(0f, view.bottom.toFloat())
                    divider.draw(c)
                    c.restore()
                }
            }
        }
    }
}
