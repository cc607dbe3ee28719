/*
 * Hosts a ViewPager2 inside a FrameLayout and pages through child views built elsewhere. Callers
 * fill ItemAdapter.views, either directly or through setViews, and must then call a notify method.
 * The adapter gives each existing page view to RecyclerView as its own holder instead of inflating
 * a new one. The touch overrides report drags to React Native as native gestures, and they log
 * IllegalArgumentException instead of rethrowing it.
 */
package com.torveria.duapp.modules.rn.views.swiper

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.facebook.common.logging.FLog
import com.facebook.react.uimanager.events.NativeGestureUtil
import com.torveria.duapp.modules.rn.utils.MiniLog

class DUMiniSwiperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Exposed as a Java field so other classes, such as the view manager, can register page
     * callbacks on it directly.
     */
    @JvmField
    val viewPager = ViewPager2(context)
    val adapter = ItemAdapter()
    /**
     * Read once from the pager at construction; nothing in this class updates it afterward.
     */
    var currentItem = viewPager.currentItem

    init {
        addView(viewPager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        viewPager.adapter = adapter
        setScrollEnabled(true)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        try {
            if (super.onInterceptTouchEvent(ev)) {
                NativeGestureUtil.notifyNativeGestureStarted(this, ev)
                return true
            }
            // Even when it does not intercept, an active drag is reported so React Native stops
            // handling this touch in JS.
            if (viewPager.scrollState == ViewPager2.SCROLL_STATE_DRAGGING) {
                NativeGestureUtil.notifyNativeGestureStarted(this, ev)
            }
        } catch (exception: IllegalArgumentException) {
            FLog.w("ReactNative", "Error intercepting touch event.", exception)
        }
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        try {
            return super.onTouchEvent(ev)
        } catch (exception: IllegalArgumentException) {
            FLog.w("ReactNative", "Error handling touch event.", exception)
        }
        return false
    }

    fun setVertical(isVertical: Boolean) {
        viewPager.orientation =
            if (isVertical) ViewPager2.ORIENTATION_VERTICAL else ViewPager2.ORIENTATION_HORIZONTAL
    }

    fun setScrollEnabled(enabled: Boolean) {
        viewPager.isUserInputEnabled = enabled
    }

    fun getViewCountInAdapter(): Int = adapter.itemCount


    /**
     * Replaces the whole page list and rebinds every page; views seen before keep their earlier
     * view type through viewTypes.
     */
    fun setViews(views: List<View>) {
        val adapter = adapter
        adapter.views.clear()
        adapter.views.addAll(views)
        adapter.notifyDataSetChanged()
    }


    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class ItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val views = arrayListOf<View>()

        /**
         * Weak keys let removed page views be collected. Example: pages A, B and C get types 0, 1
         * and 2. If setViews then passes B, A and D, B keeps 1, A keeps 0 and D gets 3.
         */
        private val viewTypes = java.util.WeakHashMap<View, Int>()
        private var nextViewType = 0

        // Each page view gets its own view type, so onCreateViewHolder can pick the view by type
        override fun getItemViewType(position: Int): Int =
            viewTypes.getOrPut(views[position]) { nextViewType++ }

        override fun getItemCount(): Int {
            return views.size
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            MiniLog.d("DUSwiperView", "onCreateViewHolder position:$viewType")
            // Finds the page view registered for this type; throws NoSuchElementException if none
            // is in the current list.
            val item = views.first { viewTypes[it] == viewType }
            item.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            return ItemViewHolder(item)
        }

        /**
         * Nothing to bind, since each holder already wraps its fixed page view.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as ItemViewHolder
        }

    }
}
