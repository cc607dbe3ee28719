/*
 * A horizontally scrolling bar that follows a swiper. React children are redirected into one inner
 * PageBarContainerView, which keeps the items in order, sizes itself to their total width and
 * draws an indicator line. SwiperOnPageListener turns pager scrolls into updateScroll calls and
 * page selections into topOnItemChange events. updateScroll writes selectedPosition and
 * selectionOffset, which onDraw reads, and scrolls the bar toward the current item.
 */
package com.torveria.duapp.modules.rn.views.pagebar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.PixelUtil
import com.facebook.react.views.scroll.ReactHorizontalScrollView
import com.torveria.duapp.modules.rn.utils.MiniLog
import com.torveria.duapp.modules.rn.utils.ReactUtils
import com.torveria.duapp.modules.rn.views.swiper.DUMiniSwiperView

/**
 * 顶部跟随手势变化的bar容器
 */
@Suppress("MemberVisibilityCanBePrivate")
class DUMiniPageBarView(val reactContext: ReactContext) : ReactHorizontalScrollView(reactContext) {


    inner class PageBarContainerView(context: Context) : ViewGroup(context, null, 0) {
        var selectedPosition = 0
        /**
         * This is the fraction of the way toward the next item, taken from the pager's
         * positionOffset.
         */
        var selectionOffset = 0f

        @JvmField val itemViews = ArrayList<DUMiniPageBarItemView>()

        init {
            // ViewGroups skip onDraw by default, so without this flag no indicator would appear.
            setWillNotDraw(false)
        }

        private val paint: Paint by lazy {
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.FILL
            }
        }
        private val rect = Rect()

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            // The line is centered under the selected item and slides toward the next center by
            // the offset. An item at left 0, width 100 (center 50) with lineWidth 40 gives
            // lineLeft 30. A next center of 160 at offset 0.5 adds 55, giving 85. An out-of-range
            // index draws nothing.
            if (showLine && selectedPosition >= 0 && selectedPosition < itemViews.size) {
                val selectView = itemViews[selectedPosition]
                val selectedTitle = selectView.left + selectView.width / 2
                var lineLeft = selectedTitle - lineWidth / 2
                // 拿到位置，处理偏移度
                if (selectionOffset > 0 && selectedPosition < itemViews.size - 1) {
                    val nextView = itemViews[selectedPosition + 1]
                    val nextTitleCenter = nextView.left + nextView.width / 2
                    val dr = ((nextTitleCenter - selectedTitle) * selectionOffset).toInt()
                    lineLeft += dr
                }
                paint.color = lineBackgroundColor
                rect.set(lineLeft, height - lineHeight, lineLeft + lineWidth, this.height)
                canvas.drawRect(rect, paint)
            }

        }

        /**
         * Only item views count, using widths they already report; height comes straight from the
         * spec.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // 宽度为所有子项宽度之和
            var w = 0

            for (i in 0 until childCount) {
                val view = getChildAt(i)
                if (view is DUMiniPageBarItemView) {
                    w += view.measuredWidth
                }
            }
            setMeasuredDimension(w, MeasureSpec.getSize(heightMeasureSpec))
        }

        override fun onViewAdded(child: View?) {
            super.onViewAdded(child)
            if (child is DUMiniPageBarItemView) {
                // The insert index is the number of item views before this child, so itemViews
                // keeps child order and skips other views. Children [item, other, item] plus a new
                // item at index 3 puts it at list index 2.
                itemViews.add((0 until indexOfChild(child)).count { getChildAt(it) is DUMiniPageBarItemView }, child)
            }
        }

        override fun onViewRemoved(child: View?) {
            super.onViewRemoved(child)
            if (child is DUMiniPageBarItemView) {
                itemViews.remove(child)
            }
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            // do nothing
        }
    }

    inner class SwiperOnPageListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            updateScroll(positionOffset, position)
        }

        override fun onPageSelected(position: Int) {
            ReactUtils.receiveEvent(reactContext, id, "topOnItemChange", ReactUtils.writableMapOf("index" to position))
        }

        override fun onPageScrollStateChanged(state: Int) {
            // do nothing
        }
    }

    /**
     * This centers the current item, shifts by half the current-plus-next width times the offset,
     * and clamps to the scroll range. For a 300-wide bar, an 800-wide container, an item at left
     * 200 with width 100, next width 120 and offset 0.5: 250 - 150 + 55 = 155, within 0..500. A
     * missing item or a narrow container gives 0.
     */
    fun updateScroll(positionOffset: Float, position: Int) {
        containerView.apply {
            selectedPosition = position
            selectionOffset = positionOffset

            invalidate()

            val curView = itemViews.getOrNull(position)
            var scrollOffset = if (curView != null) {
                val nextView = itemViews.getOrNull(position + 1)
                (curView.width / 2 + curView.left - this@DUMiniPageBarView.width / 2 + (0.5f * (curView.width + (nextView?.width
                        ?: 0)) * positionOffset).toInt()).coerceAtLeast(0).coerceAtMost(
                        (this.width - this@DUMiniPageBarView.width).coerceAtLeast(0)
                )
            } else {
                0
            }


            MiniLog.verbose(
                NAME,
                "onPageScrolled position:${position}, positionOffset:${positionOffset},old scrollX:${this@DUMiniPageBarView.scrollX}, newScrollX:${scrollOffset}"
            )
            if (this@DUMiniPageBarView.scrollX != scrollOffset) {
                this@DUMiniPageBarView.scrollTo(scrollOffset, 0)
            }
        }
    }

    var onPageListener: SwiperOnPageListener? = null
    @JvmField var swiperView: DUMiniSwiperView? = null

    var showLine: Boolean = false
    var lineHeight: Int = PixelUtil.toPixelFromDIP(2f).toInt()
    var lineWidth: Int = PixelUtil.toPixelFromDIP(40f).toInt()
    var lineBackgroundColor: Int = 0xff000000.toInt()

    /**
     * This is declared before init, which adds it, because initializers run in order.
     */
    @JvmField val containerView = PageBarContainerView(reactContext)

    init {
        // Calling super skips the addView override below, which would add the container into
        // itself.
        super.addView(containerView, -1)
        setHorizontalScrollBarEnabled(false)
        setVerticalScrollBarEnabled(false)
    }

    /**
     * Item views also get a click listener holding the bar, the item and this index.
     */
    override fun addView(child: View, index: Int) {
        containerView.addView(child, index)
        if (child is DUMiniPageBarItemView) {
            // 设置点击事件
            child.setOnClickListener(PageBarItemClickListener(this, child, index))
        }


    }

    override fun removeViewAt(index: Int) {
        containerView.removeViewAt(index)
    }


    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        containerView.layout(0, 0, containerView.measuredWidth, containerView.measuredHeight)
        super.onLayout(changed, l, t, r, b)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        containerView.measure(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    companion object {
        private const val NAME = "DUMiniPageBarView"
    }
}
