/*
 * Draws its children clipped to a rectangle with 12 dp rounded top corners and lets callers turn
 * off touch interception through allowIntercept. behaviorView and bottomSheetBehavior are lateinit
 * and must be assigned before they are read.
 */
package com.torveria.duapp.common.base.floating

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.display.ScreenUtils

class BottomSheetFloatingActivityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CoordinatorLayout(context, attrs, defStyle) {

    var touchOutsideListener: OnClickListener? = null
    lateinit var behaviorView: View
    lateinit var bottomSheetBehavior: DuBottomSheetBehavior<View>
    var allowIntercept: Boolean = true

    private val clipPath = Path()
    private val clipRect = RectF()

    // Rounded top corners only
    private val cornerRadii: FloatArray = run {
        val radiusPx = ScreenUtils.dpToPx(12F).toFloat()
        // Eight values as x/y pairs in Path.addRoundRect order: top-left, top-right, bottom-right,
        // bottom-left.
        floatArrayOf(
            radiusPx, radiusPx,
            radiusPx, radiusPx,
            0F, 0F,
            0F, 0F
        )
    }

    /**
     * The path is rebuilt from the measured size on every draw, and restoreToCount keeps the clip
     * off any drawing after the children.
     */
    override fun dispatchDraw(canvas: Canvas) {
        val saveCount = canvas.save()
        clipRect.setEmpty()
        clipRect.set(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
        clipPath.rewind()
        clipPath.addRoundRect(clipRect, cornerRadii, Path.Direction.CCW)
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(saveCount)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Returning false keeps CoordinatorLayout from intercepting, so events keep flowing to the
        // children.
        if (!allowIntercept) {
            return false
        }
        return super.onInterceptTouchEvent(ev)
    }

}
