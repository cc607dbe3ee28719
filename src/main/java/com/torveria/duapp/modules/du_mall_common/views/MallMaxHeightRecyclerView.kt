/*
 * A RecyclerView capped at a maximum height that decides, on each move, whether its parent may
 * take over the touch stream. The cap comes from the maxHeight attribute or setMaxHeight and is
 * applied in onMeasure as an AT_MOST limit. When the view is built in code without attrs, the cap
 * stays 0 until setMaxHeight is called.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.melnetec.seller.R
import app.display.ScreenUtils

class MallMaxHeightRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var maxHeight = 0

    private var lastTouchX = 0
    private var lastTouchY = 0

    init {
        // create from xml
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(R.attr.maxHeight), defStyleAttr, 0)
            // The fallback applies only when the attribute is absent: on a 1920px-tall screen it
            // is 640px.
            maxHeight = typedArray.getDimensionPixelSize(0, (ScreenUtils.screenHeight / 3.0f).toInt())
            typedArray.recycle()
        }
    }

    //滑动冲突处理
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Updated only on press, so later move distances are measured from the press
                // point.
                lastTouchX = ev.x.toInt()
                lastTouchY = ev.y.toInt()
            }

            MotionEvent.ACTION_MOVE -> {
                val touchX = ev.x.toInt()
                val touchY = ev.y.toInt()
                // 上下滚动
                val distanceX = Math.abs(touchX - lastTouchX)
                val distanceY = Math.abs(touchY - lastTouchY)
                val isScrollY: Boolean =
                    touchY < lastTouchY // 上拉
                val isScrollY2: Boolean =
                    touchY > lastTouchY // 下拉
                // A mostly horizontal move lets the parent intercept. A vertical move keeps the
                // gesture only if the list can still scroll that way, so at the top, a downward
                // drag goes to the parent.
                parent.requestDisallowInterceptTouchEvent(
                    if (distanceX > distanceY) {
                        false
                    } else {
                        (isScrollY && canScrollVertically(1)
                                || isScrollY2 && canScrollVertically(-1))
                    }
                )
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // The incoming height spec is ignored; only the width spec is passed through.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST))
    }

    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
        // requestLayout is needed so onMeasure runs again with the new cap.
        requestLayout()
    }
}
