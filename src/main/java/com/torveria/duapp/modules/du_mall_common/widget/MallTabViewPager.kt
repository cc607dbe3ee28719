/*
 * Stacks a TabLayout, a half-dp divider and a ViewPager vertically and keeps them in step. The
 * library's two page and tab listeners sync the position in both directions, and a DataSetObserver
 * on the adapter rebuilds the tabs whenever the adapter reports a change. Each tab is a plain
 * TextView built from the adapter's page title. The selected tab is marked by a bold typeface set
 * on that TextView. Until setAdapter is called, setupTabs does nothing and no tabs exist.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.content.Context
import android.database.DataSetObserver
import android.graphics.Typeface
import android.util.ArrayMap
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.melnetec.seller.R.id as ViewIds
import com.google.android.material.tabs.TabLayout
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import app.display.ScreenUtils

class MallTabViewPager @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)  : LinearLayout(context, attrs,defStyleAttr) {
    var mAdapter: PagerAdapter? = null
    val tabLayout: TabLayout
    val viewPager: ViewPager
    private val dataSetObserver: DataSetObserver
    // This listener is added after the pager's sync listener, so a tab selection has already moved
    // the pager when it runs. It bolds the chosen tab and reports its title to SensorTracker when
    // the tab holds a TextView.
    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            updateSelection(tab)
            if(tab?.customView is TextView){
                SensorTracker.track(
                    "trade_seller_block_click", "1483", "796",
                    ArrayMap<String, Any>(8).apply { put("tab_title", (tab?.customView as TextView).text.toString()) }
                )
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }
    }

    init {
        orientation = VERTICAL
        // Index 0 of this one-attribute array picks the layout that is inflated as the tab strip,
        // with a fixed default when the attribute is absent.
        var typedArray = context.obtainStyledAttributes(attrs, intArrayOf(2130969791))
        val homeTabLayout=typedArray.getResourceId(0,2131494062)
        // Inflated without attaching, so the addView below adds it exactly once, with this
        // LinearLayout's layout params.
        tabLayout = LayoutInflater.from(getContext()).inflate(homeTabLayout, this, false) as TabLayout
        addView(tabLayout)
        typedArray.recycle()
        val line = View(context)
        line.setBackgroundColor(ContextCompat.getColor(context, 2131099798))
        addView(line, LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(0.5f))
        viewPager = ViewPager(context)
        // The view hierarchy saves and restores a view's state only when it has an id, so this id
        // lets the pager's current page survive recreation.
        viewPager.id = ViewIds.view_pager
        addView(viewPager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(viewPager))
        tabLayout.addOnTabSelectedListener(onTabSelectedListener)
        // Both a change and an invalidation rebuild the whole tab list from the current adapter.
        dataSetObserver = object : DataSetObserver() {
            override fun onChanged() {
                setupTabs()
            }

            override fun onInvalidated() {
                setupTabs()
            }
        }
    }

    // Rebuilds every tab from the adapter, and returns at once when there is no adapter. Each tab
    // is added with setSelected false, so no tab is selected after the rebuild and onTabSelected
    // is not fired.
    fun setupTabs() {
        val adapter = mAdapter ?: return
        val tabLayout = tabLayout
        tabLayout.removeAllTabs()
        val count = adapter.count
        for (i in 0 until count) {
            val tv = getDefTabItemView(adapter.getPageTitle(i))
            tabLayout.addTab(tabLayout.newTab().setCustomView(tv), false)
        }
        val pager = viewPager
        // Moves the indicator to the pager's page and bolds that tab by hand. For example, with
        // currentItem 2 and no selected tab (-1), the indicator scrolls to tab 2. The tabCount
        // check skips a page index that the new count no longer has.
        if (count > 0) {
            val curItem = pager.currentItem
            if (curItem != tabLayout.selectedTabPosition && curItem < tabLayout.tabCount) {
                tabLayout.setScrollPosition(curItem, 0f, true)
                val customView = tabLayout.getTabAt(curItem)?.customView
                if (customView is TextView) {
                    customView.typeface = Typeface.DEFAULT_BOLD
                }
            }
        }
    }

    // The order matters. The old adapter is unhooked first, so its later changes no longer rebuild
    // these tabs. The new one is then given to the pager and observed, and the tabs are built.
    fun setAdapter(adapter: PagerAdapter) {
        mAdapter?.unregisterDataSetObserver(dataSetObserver)
        mAdapter = adapter
        viewPager!!.adapter = adapter
        adapter.registerDataSetObserver(dataSetObserver)
        setupTabs()
    }

    private fun getDefTabItemView(title: CharSequence?): TextView {
        val context = context
        val tv = TextView(context)
        // Uses the TabLayout's color state list, so the text color follows each tab's selected
        // state.
        tv.setTextColor(tabLayout.tabTextColors)
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        tv.gravity = Gravity.CENTER
        tv.text = title
        return tv
    }

    // Bolds the tab equal to onTab and resets every other TextView tab to the default typeface. A
    // null tab changes nothing.
    private fun updateSelection(onTab: TabLayout.Tab?) {
        if (onTab == null) return
        val tabLayout = tabLayout
        val tabCount = tabLayout.tabCount
        for (i in 0 until tabCount) {
            val tab = tabLayout.getTabAt(i)
            val selected = onTab == tab
            if (tab!=null){
                val customView = tab.customView
                if (customView is TextView) {
                    customView.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                }
            }
        }
    }

    fun setTabMode(@TabLayout.Mode mode: Int) {
        tabLayout.tabMode = mode
    }
}
