/*
 * A ViewPager that loops over a wrapped adapter and can advance on a timer. setAdapter wraps the
 * adapter in LoopPagerAdapterWrapper, and setCurrentItem, getCurrentItem and the page callbacks
 * translate between real indices and wrapper positions. One internal listener is registered with
 * ViewPager itself. It jumps silently from a boundary copy to its real page and forwards real
 * indices to the listeners kept in pageChangeListeners. Auto-scroll runs through a main-thread
 * Handler that re-posts itself; touches and detach pause or stop it, and canScroll blocks it.
 */
package com.torveria.duapp.modules.rn.views.loopviewpager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * A [ViewPager] wrapper that filters the datasets of a
 * given [PagerAdapter] to allow the view pager
 * "looping" between pages.
 */
open class LoopViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    /**
     * This is null until a non-null adapter is set; while it is null, the position mappings fall
     * back to 0.
     */
    private var adapterWrapper: LoopPagerAdapterWrapper? = null

    private var boundaryCaching = false
    /**
     * Copied into each new wrapper by setAdapter; looping is the default.
     */
    private var boundaryLooping = true

    private val pageChangeListeners = ArrayList<OnPageChangeListener>()

    /**
     * The real index of the selected page, updated by onPageSelected and advanced by the
     * auto-scroll tick.
     */
    private var currentPage = 0
    var canScroll = true
    private val handler: Handler //自动滚动
    private var manualControl = false   //是否自动滚屏由手动控制
    /**
     * Values of 500 ms or less are ignored and the previous value is kept. The first tick after
     * startAutoScroll always comes 3000 ms later, and this interval spaces the ticks after it.
     */
    var scrollInterval: Long = 3000  //自动滚动的时间
        set(value) {
            if (value > 500)//拒绝 自动滚动的时间太快 速度设置
                field = value
        }
    private var attached = true

    init {
        // This is added through super so it lands in ViewPager's own list; the overrides below
        // route every other listener into pageChangeListeners.
        super.addOnPageChangeListener(MOnPageChangeListener())
        handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == MSG_AUTO_SCROLL) {
                    // Example with 3 pages: from real page 2 this asks for real page 3, which is
                    // wrapper position 4, the copy of page 0; once the scroll is idle, the
                    // listener jumps back to position 1.
                    setCurrentItem(++currentPage, true)
                    sendEmptyMessageDelayed(MSG_AUTO_SCROLL, scrollInterval)
                }
            }

        }
    }

    fun setManualControl(manualControl: Boolean) {
        this.manualControl = manualControl
    }

    override fun setOnPageChangeListener(listener: OnPageChangeListener) {
        // This adds rather than replaces, so an earlier listener stays registered.
        addOnPageChangeListener(listener)
    }

    override fun addOnPageChangeListener(listener: OnPageChangeListener) {
        pageChangeListeners.add(listener)
    }

    override fun removeOnPageChangeListener(listener: OnPageChangeListener) {
        pageChangeListeners.remove(listener)
    }

    override fun clearOnPageChangeListeners() {
        // Only the external listeners are cleared; the internal listener stays.
        pageChangeListeners.clear()
    }

    /**
     * Set the [PagerAdapter] that will supply views
     * for this pager.
     *
     * @param adapter Pager adapter.
     */
    override fun setAdapter(adapter: PagerAdapter?) {
        if (adapter == null) {
            // A null adapter is ignored and the previous adapter is kept.
            return
        }
        adapterWrapper = LoopPagerAdapterWrapper(adapter)
        adapterWrapper!!.boundaryCaching = boundaryCaching
        adapterWrapper!!.boundaryLooping = boundaryLooping
        super.setAdapter(adapterWrapper)
        // Starts on the first real page, which is wrapper position 1 when looping.
        setCurrentItem(0, false)
    }

    /**
     * Retrieve the current adapter supplying pages.
     *
     * @return The currently registered pager adapter.
     */
    override fun getAdapter(): PagerAdapter? {
        // When a wrapper exists, callers get the inner adapter, so its count excludes the boundary
        // copies.
        return adapterWrapper?.pagerAdapter ?: adapterWrapper
    }

    /**
     * Set the currently selected page.
     *
     * @param item the item index to select.
     */
    override fun setCurrentItem(item: Int) {
        // Compares real indices, so selecting the current page does nothing.
        if (currentItem != item) {
            setCurrentItem(item, true)
        }
    }

    /**
     * Set the currently selected page.
     *
     * @param item         the item index to select.
     * @param smoothScroll whether to smoothly scroll to the new item.
     */
    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        val position = adapterWrapper?.let {
            // Maps a real index to a wrapper position, e.g. 0 → 1 when looping; with no adapter,
            // everything maps to 0.
            if (it.boundaryLooping) item + 1 else item
        } ?: 0

        super.setCurrentItem(position, smoothScroll)
    }

    private fun currentItemOf(): Int {
        // Returns the raw wrapper position, bypassing the real-index mapping in getCurrentItem.
        return super.getCurrentItem()
    }

    /**
     * Return the currently selected page.
     *
     * @return current item index.
     */
    override fun getCurrentItem(): Int {
        return adapterWrapper?.toRealPosition(super.getCurrentItem()) ?: 0
    }

    fun setBoundaryCaching(flag: Boolean) {
        boundaryCaching = flag
        adapterWrapper?.let {
            it.boundaryCaching = flag
        }
    }

    fun setBoundaryLooping(flag: Boolean) {
        boundaryLooping = flag
        // Also updates a live wrapper, whose getCount and mappings read the flag on each call.
        adapterWrapper?.let {
            it.boundaryLooping = flag
        }
    }

    /**
     * 自动滚屏,外部屡次调用也没有关系，内部会拦截处理
     */
    fun startAutoScroll() {
        if (canScroll.not() || attached.not() || manualControl) {  //手动控制滚屏
            return
        }
        // Removing first keeps at most one pending tick, however often this is called.
        handler.removeMessages(MSG_AUTO_SCROLL)
        // adapter returns the inner adapter here, so this counts real pages.
        if ((adapter?.count ?: 0) > 1) {//当数量大于1时 才需要自动滚动
            handler.sendEmptyMessageDelayed(MSG_AUTO_SCROLL, 3000L)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // A touch pauses auto-scroll; release or cancel restarts it through
                // startAutoScroll.
                handler.removeMessages(MSG_AUTO_SCROLL)//点击时移除自动滚动
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                startAutoScroll()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
        startAutoScroll() //自动滚动的过程
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The cleared flag blocks startAutoScroll until the view is reattached, and pending ticks
        // are dropped.
        attached = false
        handler.removeMessages(MSG_AUTO_SCROLL)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // With canScroll false the pager neither intercepts nor handles touches, so swipes do
        // nothing.
        return canScroll && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return canScroll && super.onTouchEvent(ev)
    }


    companion object {
        const val MSG_AUTO_SCROLL = 1000

        /** The touch body that ActivityTouchAdvice runs for a woven LoopViewPager.onTouchEvent. */
        @JvmStatic
        fun onTouchEventBody(pager: LoopViewPager, ev: MotionEvent): Boolean = pager.onTouchEvent(ev)
    }

    inner class MOnPageChangeListener : OnPageChangeListener {
        private var lastOffset = -1f
        /**
         * A Float so it can start at -1, which matches no real index; it is used to send
         * onPageSelected once per real page.
         */
        private var lastSelectedPosition = -1f

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            if (adapterWrapper == null) return

            val adjustedPosition = adapterWrapper!!.toRealPosition(position)

            // Two zero offsets in a row at position 0 or the last wrapper position move the pager,
            // without animation, to the matching real page.
            if (positionOffset == 0F && lastOffset == 0F && (position == 0 || position == adapterWrapper!!.count - 1)) {
                setCurrentItem(adjustedPosition, false)
            }

            lastOffset = positionOffset

            pageChangeListeners.forEach {
                // On the last real page, listeners get offset 0 with index 0 once past halfway,
                // and the last index otherwise, so they never see a fractional scroll across the
                // wrap.
                if (adjustedPosition != adapterWrapper!!.pagerAdapter.count - 1) {
                    it.onPageScrolled(adjustedPosition, positionOffset, positionOffsetPixels)
                } else {
                    if (positionOffset > .5) {
                        it.onPageScrolled(0, 0f, 0)
                    } else {
                        it.onPageScrolled(adjustedPosition, 0f, 0)
                    }
                }
            }
        }

        override fun onPageSelected(position: Int) {
            val adjPosition = adapterWrapper?.let {
                it.toRealPosition(position)
            } ?: 0

            this@LoopViewPager.currentPage = adjPosition

            // The silent jump from a copy to its real page selects the same real index again, and
            // this check suppresses that second event.
            if (lastSelectedPosition != adjPosition.toFloat()) {
                lastSelectedPosition = adjPosition.toFloat()
                pageChangeListeners.forEach {
                    it.onPageSelected(adjPosition)
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            if (adapterWrapper == null) return

            val position = currentItemOf()
            val lastPosition = adapterWrapper!!.count - 1
            val adjPosition = adapterWrapper!!.toRealPosition(position)

            // When idle at position 0 or the last wrapper position, the pager jumps to the real
            // page; with looping and 3 pages, position 4 becomes real page 0, which is position 1.
            if (state == ViewPager.SCROLL_STATE_IDLE && (position == 0 || position == lastPosition)) {
                setCurrentItem(adjPosition, false)
            }

            pageChangeListeners.forEach {
                it.onPageScrollStateChanged(state)
            }
        }
    }
}
