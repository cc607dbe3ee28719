/*
 * Pages through views supplied from outside on a LoopViewPager, with boundary caching and looping
 * turned off. ItemPagerAdapter shows each view in items as its own page. It adds the view to the
 * pager when the page is instantiated and removes it when the page is destroyed. setViews swaps
 * the list and notifies the adapter. Touch handling reports intercepted gestures to React Native
 * and logs IllegalArgumentException instead of throwing it.
 */
package com.torveria.duapp.modules.rn.views.swiper

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.facebook.common.logging.FLog
import com.facebook.react.uimanager.events.NativeGestureUtil
import com.torveria.duapp.modules.rn.utils.MiniLog
import com.torveria.duapp.modules.rn.views.loopviewpager.LoopViewPager

class DUMiniSwiperView1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LoopViewPager(context, attrs) {

    val pagerAdapter = ItemPagerAdapter()

    init {
        adapter = pagerAdapter
        setBoundaryCaching(false)
        setBoundaryLooping(false)
        // canScroll is a LoopViewPager member; it starts false here and is not changed in this
        // class.
        canScroll = false
    }


    fun getViewCountInAdapter(): Int = pagerAdapter.count

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        try {
            if (super.onInterceptTouchEvent(event)) {
                NativeGestureUtil.notifyNativeGestureStarted(this, event)
                return true
            }
        } catch (exception: IllegalArgumentException) {
            FLog.w("ReactNative", "Error intercepting touch event.", exception)
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return try {
            super.onTouchEvent(event)
        } catch (exception: IllegalArgumentException) {
            FLog.w("ReactNative", "Error handling touch event.", exception)
            false
        }
    }

    /**
     * After notifyDataSetChanged, getItemPosition decides which current pages survive the swap.
     */
    fun setViews(views: List<View>) {
        val adapter = pagerAdapter
        adapter.items.clear()
        adapter.items.addAll(views)
        adapter.notifyDataSetChanged()
    }


    inner class ItemPagerAdapter : PagerAdapter() {

        val items = arrayListOf<View>()

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun getCount(): Int {
            return items.size
        }


        /**
         * Example: items were A and B and become just B. A returns POSITION_NONE, so the pager
         * destroys it, while B returns 0 and moves.
         */
        override fun getItemPosition(`object`: Any): Int {
            return if (!items.contains(`object`)) {
                POSITION_NONE
            } else {
                items.indexOf(`object`)
            }
        }


        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = items[position]
            // Inserting at index 0 puts the new page first among the pager's children. The view
            // object itself is the page key that isViewFromObject checks.
            container.addView(view, 0, generateDefaultLayoutParams())
            MiniLog.d("SwiperView", "instantiateItem position:$position")
            return view
        }


        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
            MiniLog.d("SwiperView", "destroyItem position:$position")
        }

    }
}
