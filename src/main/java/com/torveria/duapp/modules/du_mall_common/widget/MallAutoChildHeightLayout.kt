/*
 * Frame container that feeds every touch event to a shared gesture detector before normal
 * dispatch. It measures its children so that the first child reporting a positive height sets the
 * height of the container and of every later child.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.torveria.duapp.common.helper.GestureDetectorHolder
import com.torveria.duapp.common.helper.GestureTouchDetector
import com.torveria.duapp.common.helper.TrackInfo

/**
 * 以第一个有高度的子View的高度作为其余子View及自身高度的容器
 */
class MallAutoChildHeightLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let { event ->
            // 首次使用时创建共享的手势检测器
            if (GestureDetectorHolder.gestureDetector == null) {
                val trackInfo = TrackInfo("300100")
                val detector = GestureTouchDetector(context, trackInfo)
                detector.touchUpListener = trackInfo
                GestureDetectorHolder.gestureDetector = detector
            }
            GestureDetectorHolder.gestureDetector?.onTouchEvent(event)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val childCount = childCount
        var measuredHeight = 0
        var child: View
        for (position in 0 until childCount) {
            child = getChildAt(position)
            // Until a positive height is found, each child is measured with the parent's own
            // specs. For example, heights 0, 120 and 300 make the third child exactly 120 and the
            // layout 120 tall. With no children, or only zero heights, the layout is 0 tall.
            if (measuredHeight <= 0) {
                child.measure(widthMeasureSpec, heightMeasureSpec)
                measuredHeight = child.measuredHeight
            } else {
                child.measure(
                    widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                        measuredHeight, MeasureSpec.EXACTLY
                    )
                )
            }
        }
        // Width is the spec's size whatever its mode, and padding is not subtracted from the
        // children's specs.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), measuredHeight)
    }
}
