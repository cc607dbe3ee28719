/*
 * Draws one ImageView dot per page of a ViewPager or ViewPager2 and keeps at most one of them
 * showing the selected drawable as pages change. setViewPager or setViewPager2 reads the pager's
 * current item and adapter count and rebuilds every dot through createIndicators. It then attaches
 * a page listener. Both listeners route into selectPage, which swaps the drawables on the old and
 * new dot and stores the new index in currentPosition. Dots are built only in those two setters,
 * so after the adapter's item count changes the setter has to be called again.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.torveria.duapp.modules.du_mall_common.R
import app.display.ScreenUtils

/**
 * 商城的轮播图指示器
 */
class MCircleIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * 更新轮播简直索引时，需要忽略的最后N项
     */
    var ignorePageCount = 0

    /**
     * 被选中的resource
     */
    @DrawableRes
    internal var selectedResource = R.drawable.du_mall_common_vip_car_indicator_select

    /**
     * 未被选中的resource
     */
    @DrawableRes
    internal var unselectedResource = R.drawable.du_mall_common_vip_car_indicator_unselect

    /**
     * Gap on each side of every dot, taken from the itemMargin attribute or 4dp. Neighbours end up
     * 2 × itemMargin apart, e.g. 8dp with the default.
     */
    private val itemMargin: Int

    /**
     * 元素的宽度
     */
    internal var itemWidth: Int

    /**
     * 元素的高度
     */
    internal var itemHeight: Int

    /**
     * 当前处于被选中状态的元素索引
     */
    private var currentPosition = -1

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MCircleIndicator)
        selectedResource = typedArray.getResourceId(
            R.styleable.MCircleIndicator_selectedResource,
            R.drawable.du_mall_common_vip_car_indicator_select
        )
        unselectedResource = typedArray.getResourceId(
            R.styleable.MCircleIndicator_unselectedResource,
            R.drawable.du_mall_common_vip_car_indicator_unselect
        )
        itemMargin = typedArray.getDimensionPixelOffset(
            R.styleable.MCircleIndicator_itemMargin, ScreenUtils.dpToPx(4)
        )
        typedArray.recycle()
        // checkNotNull throws IllegalStateException if either drawable cannot be loaded, so a bad
        // resource id fails while the view is being constructed.
        val selectedDrawable = checkNotNull(ContextCompat.getDrawable(context, selectedResource))
        val unselectedDrawable = checkNotNull(ContextCompat.getDrawable(context, unselectedResource))
        // Each slot takes the larger intrinsic size of the two drawables. For example, 6×6
        // selected and 4×4 unselected give 6×6 slots, so switching a dot's drawable never changes
        // the row's layout.
        itemWidth = selectedDrawable.intrinsicWidth.coerceAtLeast(unselectedDrawable.intrinsicWidth)
        itemHeight =
            selectedDrawable.intrinsicHeight.coerceAtLeast(unselectedDrawable.intrinsicHeight)
        gravity = Gravity.CENTER
    }

    /**
     * 创建指示器图标
     *
     * @param pageCount       轮播图总数
     * @param currentPosition 当前的轮播图索引
     */
    private fun createIndicators(pageCount: Int, currentPosition: Int) {
        // 先清空指示器中原有的全部元素View
        removeAllViews()

        // Trailing pages can be left without dots: 5 pages with ignorePageCount 2 gives 3 dots. A
        // count of zero or less leaves the indicator empty, since the old views were already
        // cleared.
        val count = pageCount - ignorePageCount
        if (count <= 0)
            return

        var drawableRes: Int
        var itemView: ImageView
        for (i in 0 until count) {
            // Only the dot matching currentPosition starts selected. If that index is -1 or past
            // the last dot, every dot starts unselected.
            drawableRes = if (currentPosition == i) {
                selectedResource
            } else {
                unselectedResource
            }
            itemView = ImageView(context)
            // CENTER draws the drawable unscaled in the middle of the slot, so the smaller
            // drawable sits centered inside the larger slot.
            itemView.scaleType = ImageView.ScaleType.CENTER
            itemView.setImageResource(drawableRes)
            // addView with a width and height creates LinearLayout.LayoutParams, which is why the
            // cast below holds. The margins are then applied to those params.
            addView(itemView, itemWidth, itemHeight)
            val lp = itemView.layoutParams as LayoutParams
            lp.leftMargin = itemMargin
            lp.rightMargin = itemMargin
            itemView.layoutParams = lp
        }
    }

    /**
     * 在使用ViewPager时，通过此方法把ViewPager关联起来
     */
    fun setViewPager(viewPager: ViewPager) {
        this.currentPosition = viewPager.currentItem
        createIndicators(viewPager.adapter?.count ?: 0, currentPosition)

        // Removing before adding keeps a single listener when setViewPager is called again on the
        // same pager.
        viewPager.removeOnPageChangeListener(viewPagerPageListener)
        viewPager.addOnPageChangeListener(viewPagerPageListener)
    }

    /**
     * ViewPager2的改变监听
     */
    private val viewPager2PageListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            selectPage(this@MCircleIndicator, position)
        }
    }

    /**
     * 在使用ViewPager2时，通过此方法把ViewPager2关联起来
     * @param viewPager2
     */
    fun setViewPager2(viewPager2: ViewPager2) {
        this.currentPosition = viewPager2.currentItem
        createIndicators(viewPager2.adapter?.itemCount ?: 0, currentPosition)

        // Unregistering first keeps repeated calls on the same ViewPager2 from stacking callbacks.
        viewPager2.unregisterOnPageChangeCallback(viewPager2PageListener)
        viewPager2.registerOnPageChangeCallback(viewPager2PageListener)
    }

    /**
     * ViewPager的改变监听
     */
    private val viewPagerPageListener: ViewPager.OnPageChangeListener =
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // nothing
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // nothing
            }

            override fun onPageSelected(position: Int) {
                selectPage(this@MCircleIndicator, position)
            }
        }

    companion object {
        /**
         * 更新索引选中状态
         * @param indicator
         * @param position 选中元素
         */
        private fun selectPage(indicator: MCircleIndicator, position: Int) {
            // 使上一个图标未选中状态
            val lastChild = indicator.getChildAt(indicator.currentPosition)
            // getChildAt returns null for -1 or any index past the last dot. The is-checks
            // therefore skip the update when there was no prior selection or the page is one of
            // the ignored trailing pages.
            if (lastChild is ImageView) {
                lastChild.setImageResource(indicator.unselectedResource)
            }
            // 使此次选中的图标呈现选中状态
            val currentChild = indicator.getChildAt(position)
            if (currentChild is ImageView) {
                currentChild.setImageResource(indicator.selectedResource)
            }
            // Stored even when no dot exists at position, so the next selection still tries to
            // clear this index.
            indicator.currentPosition = position
        }
    }
}
