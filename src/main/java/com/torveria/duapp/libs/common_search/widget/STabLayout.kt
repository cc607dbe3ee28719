package com.torveria.duapp.libs.common_search.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

/**
 * The search page's tab strip: a horizontally scrolling row of tabs, each a click area holding
 * the tab's custom view, with a selection indicator drawn under the selected tab. Mode 0 scrolls;
 * mode 1 shares the width equally.
 */
open class STabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    interface OnTabSelectedListener {
        fun onTabSelected(tab: Tab?)
        fun onTabUnselected()
        fun onTabReselected(tab: Tab?)
    }

    /** One tab: clickView is its place in the strip, tabView (customView) what it shows. */
    class Tab internal constructor(val parent: STabLayout) {
        var position = -1
        val clickView = FrameLayout(parent.context)
        var customView: View? = null
        var tabView: View?
            get() = customView
            set(value) {
                customView = value
            }

        init {
            clickView.setOnClickListener { select() }
        }

        val isSelected: Boolean
            get() = parent.selectedTabPosition == position

        /** Shows the current custom view in the click area. */
        fun setRefresh() {
            clickView.removeAllViews()
            customView?.let {
                (it.parent as? ViewGroup)?.removeView(it)
                clickView.addView(it)
            }
            clickView.isSelected = isSelected
            customView?.isSelected = isSelected
        }

        fun select() {
            parent.selectTab(this)
        }
    }

    private val strip = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private val tabs = ArrayList<Tab>()
    private val listeners = ArrayList<OnTabSelectedListener>()
    private var indicator: Drawable? = null
    private var indicatorColor = 0
    private var indicatorWidth = -1
    private var smoothScroll = false
    private var tabMode = 0
    private var indicatorPosition = 0
    private var indicatorOffset = 0f

    var selectedTabPosition = -1
        private set

    val tabCount: Int
        get() = tabs.size

    init {
        isHorizontalScrollBarEnabled = false
        isFillViewport = true
        addView(strip, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        setWillNotDraw(false)
    }

    fun newTab(): Tab = Tab(this)

    fun addTab(tab: Tab) {
        tab.position = tabs.size
        tabs.add(tab)
        val params = if (tabMode == 1) LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
        else LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        strip.addView(tab.clickView, params)
        tab.setRefresh()
    }

    fun removeAllTabs() {
        strip.removeAllViews()
        tabs.clear()
        selectedTabPosition = -1
    }

    fun getTabAt(index: Int): Tab? = tabs.getOrNull(index)

    fun addTabSelectedListener(listener: OnTabSelectedListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeTabSelectedListener(listener: OnTabSelectedListener) {
        listeners.remove(listener)
    }

    /** Selects [tab]: the old one is told it lost the selection, a repeat is a reselect. */
    fun selectTab(tab: Tab?) {
        val position = tab?.position ?: -1
        if (position == selectedTabPosition) {
            if (tab != null) listeners.toList().forEach { it.onTabReselected(tab) }
            return
        }
        if (selectedTabPosition >= 0) listeners.toList().forEach { it.onTabUnselected() }
        selectedTabPosition = position
        tabs.forEach { t ->
            t.clickView.isSelected = t.position == position
            t.customView?.isSelected = t.position == position
        }
        if (position >= 0) {
            setScrollPosition(position, 0f, false, true)
            listeners.toList().forEach { it.onTabSelected(tab) }
        }
    }

    /**
     * Moves the indicator to [position] plus [positionOffset] of the way to the next tab, scrolls
     * that tab into view, and with [updateSelectedText] marks it selected without telling listeners.
     */
    fun setScrollPosition(position: Int, positionOffset: Float, updateSelectedText: Boolean, updateIndicator: Boolean) {
        if (position < 0 || position >= tabs.size) return
        if (updateIndicator) {
            indicatorPosition = position
            indicatorOffset = positionOffset
            invalidate()
        }
        if (updateSelectedText) {
            tabs.forEach { t ->
                t.clickView.isSelected = t.position == position
                t.customView?.isSelected = t.position == position
            }
        }
        val target = tabs[position].clickView
        val x = target.left + (target.width * positionOffset).toInt() - (width - target.width) / 2
        if (smoothScroll) smoothScrollTo(x, 0) else scrollTo(x, 0)
    }

    fun setTabMode(mode: Int) {
        tabMode = mode
    }

    fun setSelectTabSmoothScroll(smooth: Boolean) {
        smoothScroll = smooth
    }

    fun setTabIndicatorWidth(width: Int) {
        indicatorWidth = width
        invalidate()
    }

    fun setSelectedTabIndicator(drawable: Drawable?) {
        indicator = drawable?.mutate()
        if (indicatorColor != 0) indicator?.setTint(indicatorColor)
        invalidate()
    }

    open fun setSelectedTabIndicatorColor(color: Int) {
        indicatorColor = color
        indicator?.setTint(color)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val drawable = indicator ?: return
        val tab = tabs.getOrNull(indicatorPosition)?.clickView ?: return
        var left = tab.left.toFloat()
        var right = tab.right.toFloat()
        val next = tabs.getOrNull(indicatorPosition + 1)?.clickView
        if (next != null && indicatorOffset > 0f) {
            left += (next.left - tab.left) * indicatorOffset
            right += (next.right - tab.right) * indicatorOffset
        }
        val center = (left + right) / 2
        val half = if (indicatorWidth > 0) indicatorWidth / 2f else (right - left) / 2
        val height = drawable.intrinsicHeight.takeIf { it > 0 } ?: (2 * resources.displayMetrics.density).toInt()
        drawable.setBounds((center - half).toInt(), this.height - height, (center + half).toInt(), this.height)
        drawable.draw(canvas)
    }
}
