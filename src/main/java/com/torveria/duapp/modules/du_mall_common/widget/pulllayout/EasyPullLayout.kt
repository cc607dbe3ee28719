package com.torveria.duapp.modules.du_mall_common.widget.pulllayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A layout whose content (child of type [TYPE_CONTENT]) can be pulled past its edge once it can
 * scroll no further, revealing the edge child of that side (types [TYPE_EDGE_LEFT]..[TYPE_EDGE_BOTTOM],
 * laid out just outside the content); on release everything springs back. Without an edge child
 * on a side the content is not pulled that way.
 */
open class EasyPullLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    class LayoutParams : FrameLayout.LayoutParams {
        /** The child's role: an edge side 0-3 or the content 4 (-1 is read as content). */
        @JvmField
        var type: Int = TYPE_CONTENT

        constructor(width: Int, height: Int) : super(width, height)
        constructor(source: ViewGroup.MarginLayoutParams) : super(source)
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    }

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var pullSide = -1
    private var offset = 0f

    private fun typeOf(child: View): Int =
        (child.layoutParams as? LayoutParams)?.type?.takeIf { it in TYPE_EDGE_LEFT..TYPE_EDGE_BOTTOM } ?: TYPE_CONTENT

    private fun edge(side: Int): View? = (0 until childCount).map { getChildAt(it) }.firstOrNull { typeOf(it) == side }

    private fun content(): View? = (0 until childCount).map { getChildAt(it) }.firstOrNull { typeOf(it) == TYPE_CONTENT }

    override fun generateLayoutParams(attrs: AttributeSet?): FrameLayout.LayoutParams = LayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): FrameLayout.LayoutParams =
        LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean = p is LayoutParams

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): ViewGroup.LayoutParams =
        if (lp is ViewGroup.MarginLayoutParams) LayoutParams(lp) else LayoutParams(lp.width, lp.height)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Edge children sit just outside the content's side.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            when (typeOf(child)) {
                TYPE_EDGE_LEFT -> child.offsetLeftAndRight(-child.right)
                TYPE_EDGE_TOP -> child.offsetTopAndBottom(-child.bottom)
                TYPE_EDGE_RIGHT -> child.offsetLeftAndRight(width - child.left)
                TYPE_EDGE_BOTTOM -> child.offsetTopAndBottom(height - child.top)
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                pullSide = -1
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                val dy = ev.y - downY
                val content = content() ?: return false
                val side = when {
                    abs(dx) > touchSlop && abs(dx) > abs(dy) -> if (dx > 0) TYPE_EDGE_LEFT else TYPE_EDGE_RIGHT
                    abs(dy) > touchSlop -> if (dy > 0) TYPE_EDGE_TOP else TYPE_EDGE_BOTTOM
                    else -> return false
                }
                val canScroll = when (side) {
                    TYPE_EDGE_LEFT -> content.canScrollHorizontally(-1)
                    TYPE_EDGE_RIGHT -> content.canScrollHorizontally(1)
                    TYPE_EDGE_TOP -> content.canScrollVertically(-1)
                    else -> content.canScrollVertically(1)
                }
                if (!canScroll && edge(side) != null) {
                    pullSide = side
                    downX = ev.x
                    downY = ev.y
                    return true
                }
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (pullSide < 0) return super.onTouchEvent(event)
        val edge = edge(pullSide) ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val horizontal = pullSide == TYPE_EDGE_LEFT || pullSide == TYPE_EDGE_RIGHT
                val raw = if (horizontal) event.x - downX else event.y - downY
                val max = (if (horizontal) edge.width else edge.height).toFloat()
                // Only towards the edge's side, and no further than the edge child's size.
                offset = when (pullSide) {
                    TYPE_EDGE_LEFT, TYPE_EDGE_TOP -> raw.coerceIn(0f, max)
                    else -> raw.coerceIn(-max, 0f)
                }
                applyOffset(horizontal)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                for (i in 0 until childCount) {
                    getChildAt(i).animate().translationX(0f).translationY(0f).setDuration(200L).start()
                }
                offset = 0f
                pullSide = -1
            }
        }
        return true
    }

    private fun applyOffset(horizontal: Boolean) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (horizontal) child.translationX = offset else child.translationY = offset
        }
    }

    companion object {
        const val TYPE_EDGE_LEFT = 0
        const val TYPE_EDGE_TOP = 1
        const val TYPE_EDGE_RIGHT = 2
        const val TYPE_EDGE_BOTTOM = 3
        const val TYPE_CONTENT = 4
    }
}
