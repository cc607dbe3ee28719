/*
 * A horizontal ruler made of 5dp-wide blank items in a RecyclerView, which tracks the item under
 * the view's horizontal centre as a selected string. On each horizontal scroll, the listener
 * reports the movement through onScrollChanged and stores the centred item's label in selectValue.
 * When scrolling goes idle, it passes that value to valueStopChangeCallback, at most once per
 * 500ms. It then smooth-scrolls the value's item to the exact centre with CenterSmoothScroller.
 * The item list is one ArrayList instance shared by the view and its adapter.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Vibrator
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.display.ScreenUtils

class CommonSizeSelectRulerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Fills the width at a fixed 52dp height, with no overscroll glow and no scrollbar.
     */
    val mRecycleView: RecyclerView = RecyclerView(context).apply {
        overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        isHorizontalScrollBarEnabled = false
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            ScreenUtils.dpToPx(52)
        )
    }

    /**
     * Fires on every scroll event with a non-zero horizontal delta, before the selection is
     * recomputed.
     */
    var onScrollChanged: (() -> Unit)? = null

    /**
     * The label of the item spanning the centre, written by the scroll listener; the setter only
     * stores a changed value and has no other effect.
     */
    var selectValue: String = ""
        set(value) {
            if (value != field) {
                field = value
            }
        }

    /**
     * Half this view's width, compared directly with the children's left and right edges inside
     * the full-width RecyclerView.
     */
    private val selectPx: Int
        get() = this.width / 2


    /**
     * The same instance is passed to MAdapter, so the adapter sees exactly the values this view
     * searches.
     */
    private val items = ArrayList<String>()

    private val mAdapter = MAdapter(items)


    init {
        val recyclerListener = object : RecyclerView.OnScrollListener() {
            // Horizontal distance accumulated since the last idle snap, which tells the idle
            // handler whether content actually moved.
            var scrollOffset = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Throttles the callback; e.g. if it fires on an idle at t=1000ms, a second
                    // idle at t=1300ms when the snap finishes does not fire it again.
                    if (System.currentTimeMillis() - lastIdleTime > 500) {
                        valueStopChangeCallback?.invoke(selectValue)
                        lastIdleTime = System.currentTimeMillis()
                    }
                    // After movement, re-centres the selected item; an unknown selectValue gives
                    // index -1, which smoothScrollToPosition ignores.
                    if (scrollOffset != 0) {
                        smoothScrollToPosition(items.indexOf(selectValue))
                        scrollOffset = 0
                    } else {
                        // With no movement, it snaps only if no child midpoint equals the centre
                        // exactly.
                        if (!hasCenteredChild()) {
                            smoothScrollToPosition(items.indexOf(selectValue))
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dx == 0) return
                onScrollChanged?.invoke()
                scrollOffset += dx
                // Uses the first child whose inclusive [left, right] range holds the centre, so a
                // pixel shared by two neighbours goes to the earlier one; the return statements
                // leave onScrolled itself, because forEach is inline.
                recyclerView.children.forEach {
                    val selectPx = selectPx
                    val left = it.left
                    val right = it.right
                    if (left <= selectPx && selectPx <= right) {
                        val index = recyclerView.getChildLayoutPosition(it)
                        val value = items.getOrNull(index) ?: return
                        if (selectValue != value) {
                            selectValue = value
                        }
                        return
                    }
                }
            }
        }

        // Transparent fill with a 0.5dp grey outline and 2dp rounded corners.
        background = GradientDrawable().apply {
            setColor(0)
            setStroke(ScreenUtils.dpToPx(0.5F), Color.parseColor("#E6E6EB"))
            cornerRadius = ScreenUtils.dpToPx(2).toFloat()
        }


        mRecycleView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mRecycleView.adapter = mAdapter
        mRecycleView.addOnScrollListener(recyclerListener)

        addView(mRecycleView)

        val vibrator = (context.getSystemService(Context.VIBRATOR_SERVICE)) as Vibrator?

    }


    private fun hasCenteredChild(): Boolean {
        return mRecycleView.children.any {
            // Integer midpoints; e.g. a child at 100..115 has midpoint 107, which matches a view
            // 214px or 215px wide.
            selectPx == (it.left + it.right) / 2
        }
    }

    private fun smoothScrollToPosition(position: Int) {
        // Rejects -1 from indexOf and any index past the end of the list.
        if (position < 0 || position >= items.size) return
        val layoutManager = mRecycleView.layoutManager as LinearLayoutManager
        val smoothScroller = CenterSmoothScroller(context).apply {
            targetPosition = position
        }
        layoutManager.startSmoothScroll(smoothScroller)
    }


    /**
     * Each item is a plain View, itemWidth wide and full height; binding only records the label on
     * the holder.
     */
    class MAdapter(val items: ArrayList<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val itemWidth = ScreenUtils.dpToPx(5)

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return MViewHolder(
                View(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT)
                }
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as MViewHolder).text = items.getOrNull(position)
        }

        class MViewHolder(view: View) : RecyclerView.ViewHolder(view) {

            var text: String? = null

        }


    }

    class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {

        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // Moves the view's centre onto the box's centre and ignores snapPreference; e.g. box
            // 0..300 and view 20..40 give (0+300-20-40)/2 = 120, which shifts centre 30 to 150.
            return (boxStart + boxEnd - viewStart - viewEnd) / 2
        }

        /**
         * Includes the child's margins and excludes the layout manager's padding; it returns 0
         * when the view is null or the layout cannot scroll horizontally.
         */
        override fun calculateDxToMakeVisible(view: View?, snapPreference: Int): Int {
            val layoutManager = layoutManager
            if (layoutManager == null || !layoutManager.canScrollHorizontally()) {
                return 0
            }
            val layoutParams: ViewGroup.LayoutParams = view?.layoutParams ?: return 0
            val params = layoutParams as RecyclerView.LayoutParams
            val left: Int = view!!.left - params.leftMargin
            val right: Int = view!!.right + params.rightMargin
            val start: Int = layoutManager.paddingLeft
            val end: Int = layoutManager.width - layoutManager.paddingRight
            return calculateDtToFit(left, right, start, end, snapPreference)
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
            if (displayMetrics == null) {
                return super.calculateSpeedPerPixel(displayMetrics)
            }
            // Milliseconds per pixel, so one inch of pixels takes 250ms; e.g. at 480dpi each pixel
            // takes about 0.52ms.
            return 250F / displayMetrics.densityDpi
        }
    }



    /**
     * Receives selectValue when scrolling settles, subject to the 500ms throttle.
     */
    var valueStopChangeCallback: ((String) -> Unit)? = null

    /**
     * Time of the last callback, read and written only by the idle handler.
     */
    var lastIdleTime = 0L
}
